// No-fill stand-in for the Mobile Ads SDK's AdListener under its long name; the same as b_2.
package com.google.android.gms.ads;

public abstract class AdListener extends b_2 {
}
