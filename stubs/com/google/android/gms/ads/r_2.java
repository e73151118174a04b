// No-fill stand-in for the Mobile Ads SDK's VideoOptions (obfuscated name r_2, builder r_2.a_2): carries nothing.
package com.google.android.gms.ads;

public class r_2 {
    public static class a_2 {
        public r_2 a() {
            return new r_2();
        }
    }
}
