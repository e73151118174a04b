/*
 * Shows a screen of formatted advice text with a native ad card and a back control that closes the
 * screen. onCreate sets the layout and starts the ad request through showGOOGLEAdvance. It then
 * renders the advice_three HTML string into the description view. When an ad arrives, the load
 * callback inflates a fresh ad layout, fills it through populateUnifiedNativeAdView and swaps it
 * into the container. The ad listener switches between the native card and a fallback banner
 * image, depending on whether loading succeeded.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.cardview.widget.CardView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.q_2;
import com.google.android.gms.ads.r_2;

public class AdviceThreeActivity extends d_2 {
    /**
     * Binds one loaded ad to a freshly inflated ad view. It picks the media or image slot,
     * registers each asset view with adView, fills text, icon and rating, and hands the ad over
     * last. The layout must hold a TextView for headline and body, a Button for the call to
     * action, an ImageView for the icon and a RatingBar for stars, or the casts below throw
     * ClassCastException.
     */
    private void populateUnifiedNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        q_2 videoController = nativeAd.j();
        videoController.b(new q_2.a_2() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // When videoController.a() is true, the media view is used and the static image is hidden;
        // otherwise the list from nativeAd.f() decides. Example: with a() false and three entries
        // in f(), only the drawable of entry 0 is shown and the media view is hidden. With a()
        // false and an empty f(), the media view is registered and the image view keeps whatever
        // the layout gives it.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            if (nativeAd.f().size() != 0) {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(nativeAd.f().get(0).a());
            } else {
                adView.setMediaView(mediaView);
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());

        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // A missing icon uses GONE, so its slot collapses, and the star rating below does the
        // same. Price and store use INVISIBLE in both branches, which keeps their space in the
        // layout.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        // Runs after every asset view has been registered and filled, so the ad view already has
        // its complete set of assets when it receives the ad.
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_three);
        ImageView adBannerView = findViewById(R.id.ll_ad_banner);
        CardView llAdUnitCardView = findViewById(R.id.cv_native_ad);
        LinearLayout ll_ad_unit = findViewById(R.id.native_ad_container);
        // Runs after setContentView because it needs these three views from this layout. The views
        // are captured by the ad callbacks, which may change their visibility later, after
        // onCreate has returned.
        showGOOGLEAdvance(adBannerView, llAdUnitCardView, ll_ad_unit);
        ImageView imageView = findViewById(R.id.ic_back);
        String exampleText = getResources().getString(R.string.advice_three);
        TextView tv = null;
        Spanned result = null;
        // Html.fromHtml with a flags argument exists only from API 24 (Nougat), and older devices
        // take the single-argument form. Both branches look up the same topicDesc view, so tv is
        // set before setText whenever the layout contains that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv = findViewById(R.id.topicDesc);
            result = Html.fromHtml(exampleText, Html.FROM_HTML_MODE_COMPACT);
        } else {
            tv = findViewById(R.id.topicDesc);
            result = Html.fromHtml(exampleText);
        }

        tv.setText(result);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Configures and issues one native ad request for the unit id in the admob_native string. The
     * parameters are final because the anonymous listeners capture them. ll_ad_banner is the image
     * shown on failure, cv_native_ad is the card around the ad, and llAd is the container that
     * receives the ad view.
     */
    public void showGOOGLEAdvance(final ImageView ll_ad_banner, final CardView cv_native_ad, final LinearLayout llAd) {
        c_2.a_2 builder = new c_2.a_2(this, getString(R.string.admob_native));
        builder.e(new j_2.a_2() {
            public void onUnifiedNativeAdLoaded(j_2 unifiedNativeAd) {
                // Each loaded ad gets a new view inflated without a parent. removeAllViews then
                // drops any earlier ad, so the container holds only the latest one.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_med, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                llAd.removeAllViews();
                llAd.addView(adView);
            }
        });
        r_2 videoOptions = new r_2.a_2()
                .a();
        com.google.android.gms.ads.formats.c_2.a_2 adOptionsBuilder = new com.google.android.gms.ads.formats.c_2.a_2();
        adOptionsBuilder.f(videoOptions);

        builder.g(adOptionsBuilder.a());
        // This is the only place that changes the visibility of the card and the fallback image,
        // so exactly one of them is visible after a load attempt: failure shows the image and
        // hides the card, and success does the reverse.
        builder.f(new com.google.android.gms.ads.b_2() {
            @Override
            public void onAdFailedToLoad(int i) {
                cv_native_ad.setVisibility(View.GONE);
                ll_ad_banner.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cv_native_ad.setVisibility(View.VISIBLE);
                ll_ad_banner.setVisibility(View.GONE);

            }
        });
        // Comes last, after the load callback, the video options and the ad listener have all been
        // attached to builder.
        builder.a().a(new com.google.android.gms.ads.d_2.a_2().d());
    }

}
