/*
 * Application subclass that passes itself to l_2.a once, right after the platform's own onCreate
 * has run.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit;

import android.app.Application;

import com.google.android.gms.ads.l_2;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        l_2.a(this);
    }
}
