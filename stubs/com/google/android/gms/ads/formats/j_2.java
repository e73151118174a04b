// No-fill stand-in for the Mobile Ads SDK's UnifiedNativeAd (obfuscated name formats.j_2, load
// listener j_2.a_2); no ad is ever delivered, so nothing implements the getters.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.q_2;

import java.util.List;

public abstract class j_2 {
    public abstract q_2 j();

    public abstract List<b_2.b_3> f();

    public abstract String d();

    public abstract String b();

    public abstract String c();

    public abstract b_2.b_3 e();

    public abstract String g();

    public abstract String i();

    public abstract Double h();

    public abstract String a();

    public interface a_2 {
        void onUnifiedNativeAdLoaded(j_2 ad);
    }
}
