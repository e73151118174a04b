/*
 * Runs the second splash screen. In onCreate it fills the video-call database from ContentUtils
 * when the database is empty, and it sets up the promoted-app row. Each onResume registers a
 * connectivity receiver and builds a fresh ad object in mInterstitialAd. The public
 * setNetworkdetail either asks S_AppListJSONParser for the splash and exit lists, whose replies
 * arrive in OnAppListReceived, or rebuilds a list from JSON saved in preferences. Both lists live
 * in static fields of S_Globals, which the row, the more-apps dialog and the click handlers read.
 * Back opens S_ExitActivity for a result instead of closing this screen.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.d_2;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.VideoCallAdvaceActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.ContentUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao.VideoCallDao;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao.VideoCallRoomDatabase;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.adapter.S_ApplistAdapter;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.parser.S_AppListJSONParser;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.j_2;
import com.google.android.gms.ads.q_2;
import com.google.android.gms.ads.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w1.f_2;

public class S_SecondSplashActivity extends d_2 implements View.OnClickListener, S_AppListJSONParser.AppListListener {

    private RecyclerView rvSplashApps;
    private RecyclerView.o_2 layoutManager;
    /**
     * A new receiver is created in every onResume and unregistered in onPause, so each
     * registration has a matching unregister.
     */
    private S_NetworkChangeReceiver mNetworkBroadcastReceiver;
    private S_AppListJSONParser objAppListJSONParser;
    private S_Globals pref;
    private S_ApplistAdapter objAppListAdapter;
    /**
     * Request code for S_ExitActivity; onActivityResult acts only on results that carry this code.
     */
    private static final int REQ_LAST = 3;

    /**
     * Replaced on every resume and set to null by its listener after close or a failed load;
     * showAdmobIntrestitial treats null as nothing to show.
     */
    private j_2 mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);



        // These DAO calls run directly in onCreate, before setRecyclerViewLayout, so the seed
        // check and any insert finish before the list view is prepared.
        VideoCallDao videoCallDao = VideoCallRoomDatabase.getDatabase(S_SecondSplashActivity.this).videoCallDao();

        // Seed the database with the bundled video calls on first run
        if (videoCallDao.getAllVideoCalls().size() <= 0) {
            videoCallDao.insertAll(ContentUtils.getAllVideoCalls());
        }



        // Only prepares the parser, preferences and an empty row; no app list is loaded until
        // setNetworkdetail runs.
        setRecyclerViewLayout();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which creates the receiver again each time the
        // screen returns.
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNetworkBroadcastReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Building the object on each resume replaces one that was nulled after closing, so the
        // next click can show a new ad.
        initAdmobInterstitial(this);
    }

    private void initAdmobInterstitial(final Context context) {
        // The object gets the id from the admob_interstitial string resource, then a newly built
        // request is passed to c.
        mInterstitialAd = new j_2(context);
        mInterstitialAd.f(context.getResources().getString(R.string.admob_interstitial));

        mInterstitialAd.c(new com.google.android.gms.ads.d_2.a_2()
                .d());

        mInterstitialAd.d(new b_2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Dropping the reference makes each shown ad single-use until the next onResume
                // builds another.
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load also clears the field, so later show attempts skip it rather than
                // calling on a dead object.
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

    private void showAdmobIntrestitial() {
        // Shows only when the object exists and its b() check passes; otherwise nothing happens,
        // and callers carry on without waiting.
        if (mInterstitialAd != null && mInterstitialAd.b()) {
            mInterstitialAd.i();
        }
    }

    private void setRecyclerViewLayout() {
        objAppListJSONParser = new S_AppListJSONParser();
        pref = S_Globals.getInstance(this);
        rvSplashApps = findViewById(R.id.rv_splash_apps);
        rvSplashApps.setHasFixedSize(true);
        // A span count of 1 with horizontal orientation gives one row that scrolls sideways.
        layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        rvSplashApps.setLayoutManager(layoutManager);
    }

    /**
     * When online it requests the splash list, starts the native ad, requests the exit list only
     * when the shared exit list is empty, and then shows the cached splash list or requests it.
     * When offline it falls back to the saved JSON.
     */
    public void setNetworkdetail() {
        if (S_Globals.CheckNet(this)) {
            requestAppList();

            LinearLayout lladBanner = findViewById(R.id.ll_ad_banner);
            CardView cvAdNative = findViewById(R.id.cv_native_ad);
            LinearLayout llAd =  findViewById(R.id.native_ad_container);
            showGOOGLEAdvance(lladBanner, cvAdNative, llAd);

            // exitAppList is a static field, so once it holds entries the exit request is skipped
            // on later calls in the same process.
            if (S_Globals.exitAppList.size() <= 0) {
                requestAppListExit();
            }
            if (S_Globals.splashAppList.size() > 0) {
                setRecyclerView(S_Globals.splashAppList);
            } else {
                requestAppList();
            }
        } else {
            showMoreApps();
        }
    }



    private void requestAppList() {
        // The second argument is decrypted from S_Globals.splash_half on each call; false routes
        // the reply to the splash branch of OnAppListReceived.
        objAppListJSONParser.SelectAllApps(this, AESUtils.decrypt(S_Globals.splash_half), false);
    }

    private void requestAppListExit() {
        // The true flag routes this reply to the exit branch of OnAppListReceived, which stores it
        // without showing it.
        objAppListJSONParser.SelectAllApps(this, AESUtils.decrypt(S_Globals.exit_half), true);
    }

    @Override
    public void OnAppListReceived(ArrayList<S_AppList> ListAppList, boolean isExit) {
        // A null reply becomes an empty list, so the size checks on the shared lists elsewhere
        // never meet null. Only the splash branch updates the visible row.
        if (isExit) {
            if (ListAppList == null) {
                ListAppList = new ArrayList<>();
            }
            S_Globals.exitAppList = ListAppList;
        } else {
            if (ListAppList == null) {
                ListAppList = new ArrayList<>();
            }
            S_Globals.splashAppList = ListAppList;
            setRecyclerView(S_Globals.splashAppList);
        }
    }

    private void setRecyclerView(ArrayList<S_AppList> successList) {

        // Shuffles in place, so when the list comes from S_Globals, the shared list itself is
        // reordered every time it is shown.
        Collections.shuffle(successList);

        // Passes a quarter of the screen width plus WRAP_CONTENT as sizes to the adapter; for
        // example, a 1080 px wide screen gives 270.
        objAppListAdapter = new S_ApplistAdapter(this, R.layout.s_applist_item2, successList, getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvSplashApps.setAdapter(objAppListAdapter);
    }


    private void showMoreApps() {
        // Offline path: reads the JSON saved under SPLASH_JSON. A null or empty string leaves the
        // row untouched.
        String app_list = S_Globals.getPrefString(this, S_Globals.SPLASH_JSON);
        if (!TextUtils.isEmpty(app_list)) {
            try {
                ArrayList<S_AppList> successList;
                JSONObject jOb =
                        new JSONObject(app_list);

                // optString returns an empty string for a missing key, so the isEmpty test keeps
                // the current link when the key is absent or blank.
                if (jOb.optString("ac_link") != null&&!TextUtils.isEmpty(jOb.optString("ac_link"))) {
                    S_Globals.accountLink = jOb.optString("ac_link");
                }
                if (jOb.optString("privacy_link") != null&&!TextUtils.isEmpty(jOb.optString("privacy_link"))) {
                    S_Globals.privacyPolicy = jOb.optString("privacy_link");
                }
                // getJSONArray throws JSONException if data is missing or is not an array; the
                // catch below logs it and leaves the row unset.
                JSONArray msgArray = jOb.getJSONArray("data");

                // The parsed entries are stored as the exit list, and the same list object is then
                // shuffled and shown in the row; an empty array gives an empty list.
                if (msgArray.length() != 0) {
                    successList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(msgArray);
                    S_Globals.exitAppList = successList;
                } else {
                    successList = new ArrayList<>();
                    S_Globals.exitAppList  = successList;
                }

                setRecyclerView(successList);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_share:
                share();
                break;

            case R.id.iv_more:
                // The dialog needs at least one entry in the splash list; with an empty list the
                // user gets a toast instead.
                if (S_Globals.splashAppList.size() > 0) {
                    setUpMoreAppDialog(S_Globals.splashAppList);
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_rate:
                gotoStore();
                break;

            case R.id.iv_privacy:
                // Opens S_WebActivity only when a connection is present and
                // S_Globals.privacyPolicy has been set to a non-null value.
                if (S_Globals.CheckNet(this) && S_Globals.privacyPolicy != null) {
                    startActivity(new Intent(this, S_WebActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_start:
                // The next activity starts first and the interstitial attempt follows, so
                // navigation happens whether or not an ad is ready.
                startActivity(new Intent(S_SecondSplashActivity.this, VideoCallAdvaceActivity.class));
                showAdmobIntrestitial();


                break;
        }
    }


    /**
     * Builds a dialog that cannot be cancelled and that features one app. Only the close button or
     * the download button dismisses it.
     */
    private void setUpMoreAppDialog(final ArrayList<S_AppList> successList) {
        final Dialog d = new Dialog(this);
        d.setCancelable(false);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.s_dialog_more_app);

        d.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        ArrayList<S_AppList> newList = new ArrayList<>();

        // Take at most the first six apps; missing entries are skipped
        for (int i = 0; i < 6; i++) {
            try {
                newList.add(successList.get(i));
            } catch (Exception ignored) {
            }
        }
        // After the shuffle, index 0 is a random pick from the entries taken; for example, with 10
        // apps in the list, one of the first six is featured.
        Collections.shuffle(newList);

        // Loads the chosen app's image into iv_dialog_app_icon through Glide, with
        // R.mipmap.ic_launcher passed in an option object.
        com.bumptech.glide.b_2.u(this)
                .p(newList.get(0).getAppImage())
                .b(f_2.q0(R.mipmap.ic_launcher))
                .z0(d.findViewById(R.id.iv_dialog_app_icon));
        ((TextView) d.findViewById(R.id.tv_dialog_app_name)).setText(newList.get(0).getAppName());

        // Uses the same index-0 entry as the icon and name, so the link always belongs to the app
        // shown.
        d.findViewById(R.id.btn_dialog_download).setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(newList.get(0).getAppUrl()));
            startActivity(intent);
            d.dismiss();
        });
        d.show();
    }


    /**
     * Writes the banner bitmap as a PNG file in the external cache directory, then shares that
     * image along with a store link as text.
     */
    private void share() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        FileOutputStream outputStream = null;
        // A fixed file name means each share overwrites the previous image.
        File file = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            outputStream = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // Any failure while writing is rethrown as an unchecked exception, so the share intent
            // is never built.
            throw new RuntimeException(e);
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        Uri uri;
        // From API 23 the file goes out as a content URI through FileProvider, whose authority is
        // the package name plus .provider and must match a declared provider. Older versions send
        // a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.e(this, this.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Opens the store page through the market: scheme; when no app handles it,
     * ActivityNotFoundException is caught and a toast is shown.
     */
    public void gotoStore() {
        final Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        final Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only when onActivityResult later receives OK for REQ_LAST.
        startActivityForResult(new Intent(this, S_ExitActivity.class), REQ_LAST);
        showAdmobIntrestitial();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the exit screen also finishes this one with OK, passing the exit up the stack.
        if (resultCode == RESULT_OK && requestCode == REQ_LAST) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Fills adView from the loaded native ad. It picks video, the first image or the media view
     * for the main area, registers each asset view, sets their text, and hides the icon and rating
     * when their values are null. setNativeAd is called last.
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

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAd has a video asset.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // Without video, a non-empty list from nativeAd.f() puts its first entry into the
            // image view and hides the media view; an empty list falls back to the media view.
            if (nativeAd.f().size() != 0) {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);

                mainImageView.setImageDrawable(nativeAd.f().get(0).a());
            } else {
                adView.setMediaView(mediaView);
            }
        }

        // Each asset view is registered on adView before the ad is attached at the end of the
        // method.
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

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.e().a());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Builds a native ad loader with the admob_native id. A loaded ad is inflated, filled and
     * placed into llAd, and the listener switches between the native card and the banner
     * container. Loading starts at the end with a fresh request.
     */
    public void showGOOGLEAdvance(LinearLayout lladBanner, CardView cvAdNative, LinearLayout llAd) {
        c_2.a_2 builder = new c_2.a_2(
                this,
                getString(R.string.admob_native));
        builder.e(new com.google.android.gms.ads.formats.j_2.a_2() {
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.j_2 unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_med, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing the container first means repeated calls to setNetworkdetail replace
                // the ad rather than stacking several.
                llAd.removeAllViews();
                llAd.addView(adView);
            }

        });


        // Default video options are wrapped in the ad options that are passed to the builder.
        r_2 videoOptions = new r_2.a_2().a();

        com.google.android.gms.ads.formats.c_2 adOptions = new com.google.android.gms.ads.formats.c_2.a_2()
                .f(videoOptions)
                .a();
        builder.g(adOptions);
        builder.f(new b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hide the native card and show the banner container instead.
                cvAdNative.setVisibility(View.GONE);
                lladBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // On success the native card is shown and the banner container hidden, the reverse
                // of the failure case.
                cvAdNative.setVisibility(View.VISIBLE);
                lladBanner.setVisibility(View.GONE);
            }
        });

        com.google.android.gms.ads.c_2 adLoader = builder.a();
        adLoader.a(new com.google.android.gms.ads.d_2.a_2().d());


    }


}
