// No-fill stand-in for the Mobile Ads SDK's VideoOptions under its long name; the same as r_2.
package com.google.android.gms.ads;

public class VideoOptions extends r_2 {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
