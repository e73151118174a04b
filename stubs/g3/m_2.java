// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated name g3.m_2).
package g3;

import android.content.Context;

public class m_2 {
    public m_2(Context context, String userAgent, t_2 listener) {
    }
}
