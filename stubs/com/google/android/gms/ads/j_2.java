// No-fill stand-in for the Mobile Ads SDK's InterstitialAd (obfuscated name j_2): nothing loads;
// c() answers the listener set when the answer runs with onAdFailedToLoad(3) (no fill) on the main
// looper; b() (is loaded) is false and i() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j_2 {
    private b_2 listener;

    public j_2(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void d(b_2 listener) {
        this.listener = listener;
    }

    public void c(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
