// Stand-in for ExoPlayer's Util (obfuscated name h3.x_2): only the user-agent helper.
package h3;

import android.content.Context;
import android.os.Build;

public class x_2 {
    // getUserAgent
    public static String v(Context context, String appName) {
        return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
