// No-fill stand-in for the Mobile Ads SDK's NativeAd under its long name; the same as formats.b_2.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd extends b_2 {
    public abstract static class Image extends b_2.b_3 {
        public abstract Drawable getDrawable();
    }
}
