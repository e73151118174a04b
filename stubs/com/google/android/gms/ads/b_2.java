// No-fill stand-in for the Mobile Ads SDK's AdListener (obfuscated name b_2): empty callbacks to override.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
