// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated name d2.f0_2): renders nothing, keeps its state.
package d2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
    private Uri mediaUri;
    private boolean playWhenReady;
    private float volume = 1f;
    private boolean stopped;
    private boolean released;
    private final List<y_2.b_2> listeners = new ArrayList<>();

    f0_2() {
    }

    // setPlayWhenReady
    public void J(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    // addListener
    public void T(y_2.b_2 listener) {
        listeners.add(listener);
    }

    // prepare
    public void c(u2.d_2 mediaSource) {
        // Only records the URI; nothing loads or plays, and added listeners are never called.
        mediaUri = mediaSource.getUri();
    }

    public void stop() {
        stopped = true;
    }

    // release
    public void a() {
        released = true;
    }

    // setVolume
    public void E(float volume) {
        this.volume = volume;
    }

    // getVolume
    public float A() {
        return volume;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isReleased() {
        return released;
    }
}
