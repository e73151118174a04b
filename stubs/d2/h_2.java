// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated name d2.h_2): only named by a listener callback.
package d2;

public class h_2 extends Exception {
}
