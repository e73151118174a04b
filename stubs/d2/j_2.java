// Stand-in for ExoPlayer's ExoPlayerFactory (obfuscated name d2.j_2).
package d2;

import android.content.Context;

import f3.c_2;

public class j_2 {
    // newSimpleInstance
    public static f0_2 a(Context context, c_2 trackSelector) {
        return new f0_2();
    }
}
