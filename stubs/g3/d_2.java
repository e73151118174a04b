// Stand-in for ExoPlayer's BandwidthMeter (obfuscated name g3.d_2).
package g3;

public interface d_2 {
}
