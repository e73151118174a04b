// Stand-in for ExoPlayer's TrackGroupArray (obfuscated name u2.n_2): only named by a listener callback.
package u2;

public class n_2 {
}
