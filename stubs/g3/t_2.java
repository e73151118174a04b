// Stand-in for ExoPlayer's TransferListener (obfuscated name g3.t_2).
package g3;

public interface t_2 {
}
