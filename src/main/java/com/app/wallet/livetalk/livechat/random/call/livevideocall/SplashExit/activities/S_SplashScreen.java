/*
 * Runs the first splash screen. It starts the logo animations, creates an ad object and starts
 * loading it at once, and posts one step on a Handler that runs after 4000 ms. That step calls
 * showAdmobIntrestitial, which opens S_FirstSplashActivity and finishes this screen. Back is
 * ignored, so the timed step is the only way forward.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.d_2;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.j_2;

public class S_SplashScreen extends d_2 {

    private j_2 mInterstitialAd;
    /**
     * Kept as a field so onDestroy can remove the delayed step it posted.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_splash_screen);
        initAdmobInterstitial(this);
        loadAdmobInterstitial();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1);
        findViewById(R.id.iv_logo).startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_2);
        findViewById(R.id.iv_text2).startAnimation(animation);


        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread, so run executes on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdmobIntrestitial();
            }
        }, 4000);

    }

    /**
     * A recreated splash posts its own step, so the old one's is removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Left empty so back can neither skip the splash nor cancel the pending step.
     */
    @Override
    public void onBackPressed() {

    }

    private void initAdmobInterstitial(final Context context) {
        mInterstitialAd = new j_2(context);
        mInterstitialAd.f(context.getResources().getString(R.string.admob_interstitial));
        // Each callback only calls super, so load results change nothing here;
        // showAdmobIntrestitial checks readiness itself with b().
        mInterstitialAd.d(new b_2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        });
    }

    private void loadAdmobInterstitial() {
        // The null guard never trips in the current flow, because initAdmobInterstitial sets the
        // field just before this call in onCreate.
        if (mInterstitialAd != null) {
            mInterstitialAd.c(new com.google.android.gms.ads.d_2.a_2()
                    .d());
        }
    }

    private void showAdmobIntrestitial() {
        // Both branches open S_FirstSplashActivity and then finish, so leaving the splash never
        // depends on the ad. Only the ready branch calls i(), and it does so after starting the
        // next activity.
        if (mInterstitialAd != null && mInterstitialAd.b()) {
            startActivity(new Intent(S_SplashScreen.this, S_FirstSplashActivity.class));
            mInterstitialAd.i();
        }else {
            startActivity(new Intent(S_SplashScreen.this, S_FirstSplashActivity.class));
            mInterstitialAd=null;
        }
        finish();
    }
}
