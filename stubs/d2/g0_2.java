// Stand-in for ExoPlayer's Timeline (obfuscated name d2.g0_2): only named by a listener callback.
package d2;

public class g0_2 {
}
