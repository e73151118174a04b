// No-fill stand-in for the Mobile Ads SDK's VideoController (obfuscated name q_2, callbacks q_2.a_2);
// only a delivered ad has one, and none is ever delivered.
package com.google.android.gms.ads;

public abstract class q_2 {
    public abstract boolean a();

    public abstract void b(a_2 callbacks);

    public abstract static class a_2 {
        public void onVideoEnd() {
        }
    }
}
