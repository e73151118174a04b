// Stand-in for ExoPlayer's ExtractorMediaSource (obfuscated name u2.d_2): keeps the media Uri.
package u2;

import android.net.Uri;
import android.os.Handler;

import g3.m_2;
import h2.c_2;

public class d_2 {
    private final Uri uri;

    public d_2(Uri uri, m_2 dataSourceFactory, c_2 extractorsFactory, Handler eventHandler,
            Object eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
