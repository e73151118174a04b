/*
 * Runs the first splash screen. It asks for storage permissions on Android 6.0 and later, and sets
 * up a four-column grid for a list of promoted apps. setNetworkdetail, run from the refresh click
 * and public for other callers, uploads a token once, requests the splash and exit app lists, and
 * loads a native ad. S_AppListJSONParser returns the lists through OnAppListReceived, which caches
 * them in S_Globals so later calls can reuse them. When offline, the grid is rebuilt from JSON
 * cached in preferences instead. A network receiver is registered in onResume and removed in
 * onPause, and the start button hands over to S_SecondSplashActivity.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.GCM.S_SendAppToken;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.adapter.S_ApplistAdapter;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.parser.S_AppListJSONParser;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.q_2;
import com.google.android.gms.ads.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class S_FirstSplashActivity extends d_2 implements S_AppListJSONParser.AppListListener, View.OnClickListener {


    private S_ApplistAdapter objAppListAdapter;

    private RecyclerView rvSplashApps;
    /**
     * Created in onCreate before any list request, because requestAppList, requestAppListExit and
     * showMoreApps all call through it.
     */
    private S_AppListJSONParser objAppListJSONParser;


    /**
     * Only read in setStoreToken. While it keeps its default 0, an empty stored "gm" value is
     * seeded with "0".
     */
    private int storeTokenState;
    private String gmToken;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView.o_2 layoutManager;


    private LinearLayout no_internet;
    private S_NetworkChangeReceiver mNetworkBroadcastReceiver;
    /**
     * Passed to requestPermissions so that onRequestPermissionsResult can tell this request apart
     * from others.
     */
    private static final int REQ_CODE_PERMISSOINS = 111;

    /**
     * Adds the permission to the list when it is not yet granted, and returns false only in that
     * case when no rationale should be shown. On API levels below M it always returns true and
     * adds nothing.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);

                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * Collects the missing storage permissions and asks for all of them in one system dialog. When
     * both are already granted the list stays empty and no dialog appears.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mReqPermissionDenied = new ArrayList<>();
            List<String> mReqPermissionList = new ArrayList<>();
            if (!addPermission(mReqPermissionList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                mReqPermissionDenied.add("Read Storage");
            }
            if (!addPermission(mReqPermissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mReqPermissionDenied.add("Write Storage");
            }


            if (mReqPermissionList.size() > 0) {
                requestPermissions(mReqPermissionList.toArray(new String[mReqPermissionList.size()]), REQ_CODE_PERMISSOINS);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_PERMISSOINS: {
                // Seeds the map with the current status of both permissions, so a permission
                // missing from the result arrays still has an entry and get never returns null in
                // the check below.
                Map<String, Integer> permissionResult = new HashMap<>();
                permissionResult.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                permissionResult.put(Manifest.permission.READ_EXTERNAL_STORAGE, checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));

                // Results from the dialog overwrite the seeded values. For example, if read is
                // granted but write is denied, the map holds GRANTED and DENIED, the condition
                // below is true, and the activity closes.
                for (int i = 0; i < permissions.length; i++) {
                    permissionResult.put(permissions[i], grantResults[i]);
                }

                if ((permissionResult.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || permissionResult.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions." + "\n" + "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        // Closing here means the activity does not go on to show the app list or
                        // the ad.
                        finish();
                    }


                }
                break;
            }
            default: {
                // Request codes other than ours go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.s_activity_first_splash);
        objAppListJSONParser = new S_AppListJSONParser();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMultiplePermissions();
        }

        no_internet = findViewById(R.id.no_internet);

        rvSplashApps = findViewById(R.id.rvApplist);
        rvSplashApps.setHasFixedSize(true);
        // Four vertical columns. setRecyclerView sizes each item to a quarter of the screen width
        // to match.
        layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvSplashApps.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_getstart:
                // finish removes this splash from the back stack, so Back on the next screen does
                // not return here.
                startActivity(new Intent(this, S_SecondSplashActivity.class));
                finish();
                break;
            case R.id.iv_refresh:
                // Refresh retries the network path only when a connection is present; otherwise
                // only a toast is shown.
                if (S_Globals.CheckNet(this)) {
                    setNetworkdetail();
                } else {
                    Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is registered on every resume and unregistered in onPause. The two
        // calls must stay paired, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mNetworkBroadcastReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }


    public void setNetworkdetail() {
        if (S_Globals.CheckNet(this)) {
            CardView cv_native_ad = findViewById(R.id.cv_native_ad1);
            LinearLayout llAd = findViewById(R.id.native_ad_container1);

            // The app name is what S_SendAppToken receives; setStoreToken itself decides whether
            // anything is sent.
            setStoreToken(getResources().getString(R.string.app_name));
            requestAppList();
            showGOOGLEAdvanceS(cv_native_ad, llAd);

            // The exit list is fetched only while its cached global list is empty, so it is
            // downloaded at most once per successful fetch.
            if (S_Globals.exitAppList.size() <= 0) {
                requestAppListExit();
            }
            // A cached splash list is shown at once without waiting for the request above to
            // answer.
            if (S_Globals.splashAppList.size() > 0) {
                setRecyclerView(S_Globals.splashAppList);
            } else {
                requestAppList();
            }
        } else {
            // Offline, the grid falls back to the JSON last saved under S_Globals.SPLASH_JSON.
            showMoreApps();
        }
    }

    /**
     * Fills the inflated ad layout from the passed object. Each asset view is registered with
     * adView first, then its content is set, and setNativeAd is called last, after every view is
     * in place.
     */
    private void populateUnifiedNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        q_2 vc = nativeAd.j();
        vc.b(new q_2.a_2() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view for video ads, otherwise the first image.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            com.google.android.gms.ads.formats.b_2.b_3 image = nativeAd.f().get(0);
            mainImageView.setImageDrawable(image.a());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        //noinspection ConstantConditions
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These assets may be missing, so check before displaying them.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // g(), i(), h() and a() may be null. A null value leaves its view invisible rather than
        // gone, so the layout keeps its spacing.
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
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    private void requestAppList() {

        // The source passed to the parser is decrypted from S_Globals.splash_half at each call.
        // false marks the reply as the splash list in OnAppListReceived.
        objAppListJSONParser.SelectAllApps(this, AESUtils.decrypt(S_Globals.splash_half), false);
    }

    private void requestAppListExit() {

        // Same as requestAppList, but with the exit source; true routes the reply to
        // S_Globals.exitAppList.
        objAppListJSONParser.SelectAllApps(this, AESUtils.decrypt(S_Globals.exit_half), true);
    }


    @Override
    public void OnAppListReceived(ArrayList<S_AppList> splashAppList, boolean isExit) {

        if (!isExit) {
            if (splashAppList == null || splashAppList.size() <= 0) {
                splashAppList = new ArrayList<>();
            }
            S_Globals.splashAppList = splashAppList;
            setRecyclerView(splashAppList);
        } else {
            if (splashAppList == null || splashAppList.size() <= 0) {
                splashAppList = new ArrayList<>();
            }
            S_Globals.exitAppList = splashAppList;
        }
    }

    /**
     * An empty list hides the grid and shows the no_internet layout. Otherwise a new adapter is
     * built with item width equal to screen width divided by four; for example, 1080 pixels gives
     * 270 per item.
     */
    private void setRecyclerView(ArrayList<S_AppList> splashAppList) {
        if (splashAppList.size() > 0) {
            rvSplashApps.setVisibility(View.VISIBLE);
            no_internet.setVisibility(View.GONE);
            objAppListAdapter = new S_ApplistAdapter(this, R.layout.s_applist_item, splashAppList, getResources().getDisplayMetrics().widthPixels / 4, WindowManager.LayoutParams.WRAP_CONTENT);
            rvSplashApps.setAdapter(objAppListAdapter);

            rvSplashApps.setItemAnimator(new c_2());
        } else {
            rvSplashApps.setVisibility(View.GONE);
            no_internet.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps a small state in the "gm" preference: empty, then "0" for not yet sent, then "1" once
     * sent. On the first online run "" becomes "0", S_SendAppToken runs, and "gm" becomes "1", so
     * later calls send nothing.
     */
    private void setStoreToken(String name) {
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        gmToken = prefs.getString("gm", "");

        if (storeTokenState == 0 && gmToken.equals("")) {
            editor = prefs.edit();
            // commit writes synchronously, so the read just below sees "0".
            editor.putString("gm", "0");
            editor.commit();

            gmToken = prefs.getString("gm", "");
        }

        if (S_Globals.CheckNet(this)) {
            try {
                if (gmToken.equals("0")) {
                    // If execute throws, the catch skips the write of "1" below, so the upload is
                    // retried on the next call.
                    new S_SendAppToken(getApplicationContext()).execute(name);
                    editor = prefs.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Loads one native ad into llAd. The card is shown in onAdLoaded and hidden in
     * onAdFailedToLoad, so it stays hidden whenever loading fails.
     */
    public void showGOOGLEAdvanceS(final CardView cv_native_ad, final LinearLayout llAd) {
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(this, getString(R.string.admob_native));

        builder.e(new j_2.a_2() {
            @Override
            public void onUnifiedNativeAdLoaded(j_2 unifiedNativeAd) {
                try {
                    // Any exception while inflating or filling the view is swallowed, which leaves
                    // llAd with whatever it held before.
                    final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);

                    // Removing old views first keeps at most one ad in the container after
                    // repeated refreshes.
                    llAd.removeAllViews();
                    llAd.addView(adView);


                } catch (Exception e) {

                }
            }
        });

        r_2 videoOptions = new r_2.a_2()
                .a();

        com.google.android.gms.ads.formats.c_2 adOptions = new com.google.android.gms.ads.formats.c_2.a_2()
                .f(videoOptions)
                .a();
        builder.g(adOptions);

        com.google.android.gms.ads.c_2 adLoader = builder.f(new com.google.android.gms.ads.b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cv_native_ad.setVisibility(View.GONE);


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cv_native_ad.setVisibility(View.VISIBLE);
            }
        }).a();

        // The request starts loading here. The listeners set up above run later, when the result
        // arrives.
        adLoader.a(new com.google.android.gms.ads.d_2.a_2().d());
    }


    @Override
    public void onBackPressed() {
        // Returning without calling super makes the Back key do nothing on this screen; only the
        // start button leaves it.
        return;
    }

    /**
     * Rebuilds the grid from cached JSON without a network call. An empty or missing cache does
     * nothing, and an empty "data" array leaves the current views unchanged.
     */
    private void showMoreApps() {
        String api = S_Globals.getPrefString(this, S_Globals.SPLASH_JSON);
        if (!TextUtils.isEmpty(api)) {

            try {

                JSONObject jsonObject = new JSONObject(api);
                // ac_link and privacy_link overwrite the S_Globals values only when they are
                // non-empty, so a blank field keeps the earlier value.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    S_Globals.accountLink = jsonObject.optString("ac_link");
                }
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    S_Globals.privacyPolicy = jsonObject.optString("privacy_link");
                }

                // getJSONArray throws JSONException when "data" is missing or not an array. The
                // catch below then prints the error and the grid is left untouched.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    ArrayList<S_AppList> arrApps = new ArrayList<>();
                    arrApps = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                    setRecyclerView(arrApps);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
