// Stand-in for ExoPlayer's DefaultBandwidthMeter (obfuscated name g3.k_2): a BandwidthMeter and a TransferListener.
package g3;

public class k_2 implements d_2, t_2 {
}
