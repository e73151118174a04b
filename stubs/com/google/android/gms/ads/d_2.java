// No-fill stand-in for the Mobile Ads SDK's AdRequest (obfuscated name d_2, builder d_2.a_2): carries nothing.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 d() {
            return new d_2();
        }
    }
}
