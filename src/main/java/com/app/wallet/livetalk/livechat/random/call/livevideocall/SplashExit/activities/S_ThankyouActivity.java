/*
 * Shows a full-screen exit screen whose buttons close the app, return to the first splash screen
 * or open the app's store page, while one native ad loads into a container below. onCreate sets up
 * the window and layout and then calls showGOOGLEAdvance, which configures the loader and installs
 * its callbacks. When an ad arrives, populateUnifiedNativeAdView fills a freshly inflated ad view
 * asset by asset, and that view replaces whatever the container held. The load callbacks toggle
 * the card with id cv_native_ad, so the ad area stays hidden after a failure.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.d_2;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.q_2;
import com.google.android.gms.ads.r_2;

import java.util.List;

public class S_ThankyouActivity extends d_2 implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come ahead of super.onCreate and setContentView, because requesting
        // a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.s_activity_thankyou);

        LinearLayout ll = findViewById(R.id.native_ad_container);

       // Besides native_ad_container, the layout must also contain cv_native_ad, since the load
       // callbacks look that card up on the activity.
       showGOOGLEAdvance(ll);

    }

    @Override
    public void onBackPressed() {
        // Not calling super leaves the back key with no effect, so the screen can only be left
        // through the buttons handled in onClick.
        return;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ty_yes:
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
                break;
            case R.id.ty_no:
                // Goes back to the first splash screen and finishes this one so it does not stay
                // on the back stack.
                Intent intent = new Intent(S_ThankyouActivity.this, S_FirstSplashActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_rate:
                // If no installed app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the toast below is shown instead.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());

                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

                break;
        }

    }

    /**
     * Registers each child of adView as the view for one ad asset and fills it, picking video or
     * still image for the main content and hiding optional assets the ad lacks. setNativeAd comes
     * last, after every view is registered and filled.
     */
    private void populateUnifiedNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        q_2 vc = nativeAd.j();
        vc.b(new q_2.a_2() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Apps can check the VideoController's hasVideoContent property to determine if the
        // native ad has a video asset.
        if (vc.a()) {
            // When the check is true the MediaView is registered and the still image collapsed;
            // otherwise the image is registered, the MediaView collapsed, and the first image
            // shown.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // At least one image is guaranteed.
            List<com.google.android.gms.ads.formats.b_2.b_3> images = nativeAd.f();
            mainImageView.setImageDrawable(images.get(0).a());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and mediaContent are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            // Price and store use INVISIBLE rather than GONE, so their slots keep their space,
            // while the icon and stars collapse when absent.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Advertiser text is set only when present, but the next statement hides the view in every
        // case.
        if (nativeAd.a() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }




    /**
     * Builds a loader for the ad unit id in R.string.admob_native, attaches the loaded-ad handler,
     * the video options and a load listener, then passes a new request to the loader. The handlers
     * run later from the ad callbacks, not during this call.
     */
    public void showGOOGLEAdvance(final LinearLayout llAd) {

        c_2.a_2 adOptions = new c_2.a_2(this, getString(R.string.admob_native));
        adOptions.e(new j_2.a_2() {
            @Override
            public void onUnifiedNativeAdLoaded(j_2 nativeAd) {
                //Show Native Ad in Admob.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_exit, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                // Clearing first keeps at most one ad view in the container if another ad is
                // delivered.
                llAd.removeAllViews();
                llAd.addView(adView);

            }
        });

        r_2 videoOptions = new r_2.a_2().a();
        com.google.android.gms.ads.formats.c_2 adOptions1 = new com.google.android.gms.ads.formats.c_2.a_2()
                .f(videoOptions)
                .a();
        adOptions.g(adOptions1);
        c_2 adLoader = adOptions.f(new com.google.android.gms.ads.b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the whole ad card; onAdLoaded below makes it visible again.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);

            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        }).a();
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().d();
        adLoader.a(adRequest);
    }



}
