// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated name f3.g_2): only named by a listener callback.
package f3;

public class g_2 {
}
