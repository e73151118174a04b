// No-fill stand-in for the Mobile Ads SDK's NativeAd (obfuscated name formats.b_2) with its Image (b_3).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
