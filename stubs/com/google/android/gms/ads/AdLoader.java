// No-fill stand-in for the Mobile Ads SDK's AdLoader under its long name; the same as c_2.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader extends c_2 {
    AdLoader(b_2 listener) {
        super(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static class Builder extends c_2.a_2 {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        /**
         * Ignores the listener, so no ad is ever handed back, unlike the SDK.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            f(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
