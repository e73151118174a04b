// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name f3.c_2).
package f3;

import g3.d_2;

public class c_2 {
    public c_2(d_2 bandwidthMeter) {
    }
}
