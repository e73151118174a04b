// No-fill stand-in for the Mobile Ads SDK's MobileAds (obfuscated name l_2): initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class l_2 {
    public static void a(Context context) {
    }
}
