/*
 * Serves as a hub screen: a call row opens Chatroom, and four banner images open
 * AdviceTwoActivity, AdviceThreeActivity, InformationActivity and DetailsActivity. Each of these
 * clicks also tries to show an interstitial ad. The interstitial is created anew in every
 * onResume, and its listener sets the field back to null when the ad closes or fails to load. A
 * native ad is requested once in onCreate and rendered by populateUnifiedNativeAdView into a small
 * ad layout. The card is hidden when that load fails.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.cardview.widget.CardView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.j_2;
import com.google.android.gms.ads.q_2;
import com.google.android.gms.ads.r_2;

public class VideoCallAdvaceActivity extends d_2 {
    /**
     * Replaced with a new instance on each onResume and set to null by its listener after close or
     * failed load, which is why every use checks for null first.
     */
    private j_2 mInterstitialAd;
    ImageView imgBannerOne, imgBannerTwo, imgBannerThree, imgBannerFour;
    LinearLayout call, call1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_advace);
        // Only the card and its container are passed; this screen has no fallback banner, so a
        // failed native load just hides the card.
        showGOOGLEAdvanceS(findViewById(R.id.cv_native_ad1), findViewById(R.id.native_ad_container1));
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgBannerOne = findViewById(R.id.imgBannerOne);
        imgBannerTwo = findViewById(R.id.imgBannerTwo);
        imgBannerThree = findViewById(R.id.imgBannerThree);
        imgBannerFour = findViewById(R.id.imgBannerFour);
        call = findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target screen is started before the interstitial is attempted, so navigation
                // happens whether or not an ad is shown.
                startActivity(new Intent(VideoCallAdvaceActivity.this, Chatroom.class));
                showAdmobIntrestitial();
            }
        });

        imgBannerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallAdvaceActivity.this, AdviceTwoActivity.class));
                showAdmobIntrestitial();
            }
        });

        imgBannerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallAdvaceActivity.this, AdviceThreeActivity.class));
                showAdmobIntrestitial();
            }
        });

        imgBannerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallAdvaceActivity.this, InformationActivity.class));
                showAdmobIntrestitial();
            }
        });

        imgBannerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallAdvaceActivity.this, DetailsActivity.class));
                showAdmobIntrestitial();
            }
        });
    }

    /**
     * Shows the interstitial only when an instance exists and its b() check passes; otherwise the
     * call does nothing and the click proceeds as plain navigation.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null && mInterstitialAd.b()) {
            mInterstitialAd.i();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the field receives a new instance whenever the screen
        // comes back to the foreground, including after a closed ad set it to null.
        initAdmobInterstitial(VideoCallAdvaceActivity.this);
    }


    /**
     * Creates the interstitial from the given context, hands it the admob_interstitial unit id
     * string and a freshly built request, and attaches the listener that clears the field on close
     * or failure.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new j_2(context);
        mInterstitialAd.f(context.getResources().getString(R.string.admob_interstitial));
        mInterstitialAd.c(new com.google.android.gms.ads.d_2.a_2().d());
        mInterstitialAd.d(new b_2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After close the field is null, so showAdmobIntrestitial skips until the next
                // onResume creates another instance.
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load also clears the field, so clicks before the next resume navigate
                // without any ad.
                mInterstitialAd = null;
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

    /**
     * Requests one native ad for the admob_native unit id and renders a delivered ad into llAd.
     * The listener only toggles cv_native_ad, showing it on success and hiding it on failure.
     */
    public void showGOOGLEAdvanceS(CardView cv_native_ad, LinearLayout llAd) {
        c_2.a_2 builder = new c_2.a_2(VideoCallAdvaceActivity.this, getString(R.string.admob_native));
        builder.e(new com.google.android.gms.ads.formats.j_2.a_2() {
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.j_2 nativeAd) {
                // Any exception from inflating or populating is swallowed inside this callback, so
                // it never propagates out of the ad delivery.
                try {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.s_ad_unit_admob_small, null);
                    populateUnifiedNativeAdView(nativeAd, adView);
                    llAd.removeAllViews();
                    llAd.addView(adView);
                } catch (Exception ex) {
                    // The container keeps its current content if the ad can't be shown.
                }
            }
        });

        r_2 videoOptions = new r_2.a_2().a();

        com.google.android.gms.ads.formats.c_2 adOptions = new com.google.android.gms.ads.formats.c_2.a_2().f(videoOptions).a();
        builder.g(adOptions);
        // Failure hides the card with GONE, so it takes no space; success makes it VISIBLE.
        builder.f(new b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cv_native_ad.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cv_native_ad.setVisibility(View.VISIBLE);
            }
        }).a().a(new com.google.android.gms.ads.d_2.a_2().d());
    }

    /**
     * Binds and fills each asset view, then registers the ad with setNativeAd once all views are
     * assigned. Unlike the information screens, a missing rating or advertiser is hidden with
     * INVISIBLE, and a present advertiser is shown.
     */
    private void populateUnifiedNativeAdView(com.google.android.gms.ads.formats.j_2 nativeAd, UnifiedNativeAdView adView) {
        q_2 vc = nativeAd.j();

        vc.b(new q_2.a_2() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the video when the ad has one, otherwise its first image, or the media view when it
        // has no image either.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else if (nativeAd.f().size() != 0) {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            mainImageView.setImageDrawable(nativeAd.f().get(0).a());
        } else {
            adView.setMediaView(mediaView);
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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());


        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // No icon means the view is GONE; with one, its drawable is set and it is made VISIBLE.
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

        // INVISIBLE keeps the bar's space in the layout, so surrounding views keep their positions
        // when no rating is present; a rating of 4.5 is passed as 4.5f.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating((nativeAd.h()).floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The advertiser line is shown only when the ad provides one, and otherwise keeps its
        // space while hidden.
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
