// No-fill stand-in for the Mobile Ads SDK's AdRequest under its long name; the same as d_2.
package com.google.android.gms.ads;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
