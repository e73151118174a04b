// Stand-in for ExoPlayer's PlaybackParameters (obfuscated name d2.w_2): only named by a listener callback.
package d2;

public class w_2 {
}
