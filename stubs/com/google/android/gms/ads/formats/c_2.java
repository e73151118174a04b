// No-fill stand-in for the Mobile Ads SDK's NativeAdOptions (obfuscated name formats.c_2, builder c_2.a_2): carries nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.r_2;

public class c_2 {
    public static class a_2 {
        public a_2 f(r_2 videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
