// No-fill stand-in for the Mobile Ads SDK's AdLoader (obfuscated name c_2, builder c_2.a_2):
// nothing loads; a() answers the listener with onAdFailedToLoad(3) (no fill) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private final b_2 listener;

    c_2(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
        }
    }

    public static class a_2 {
        b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 e(com.google.android.gms.ads.formats.j_2.a_2 onLoaded) {
            return this;
        }

        public a_2 g(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 f(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
