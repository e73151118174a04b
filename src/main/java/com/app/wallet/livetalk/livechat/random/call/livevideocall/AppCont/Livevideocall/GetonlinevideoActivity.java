/*
 * Shows a five-second countdown while it fetches a list of video URLs over HTTP. When the
 * countdown ends with the list loaded, it opens PlayVideoActivity with one randomly chosen URL and
 * closes itself. The request and the timer never call each other: they meet only through the
 * static flags dataLoaded and callStarted, which the constructor, the back handlers and MUtils.set
 * also reset. onCreate also loads one native ad into a card and asks for camera and storage
 * permissions, and neither result holds back the countdown. instance keeps the latest screen so
 * MUtils.set can close it.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetonlinevideoActivity extends Activity {
    /**
     * Static, so it is shared by every instance and by MUtils. It is true from the moment onFinish
     * posts the launch until the posted runnable runs, which keeps onFinish from posting a second
     * launch while one is pending.
     */
    public static Boolean callStarted;
    /**
     * True only after a response with a non-empty "data" array has been parsed; onFinish reads it
     * once.
     */
    public static Boolean dataLoaded;
    /**
     * Set true only in onFinish, and cleared by onTick and by the resets.
     */
    public static Boolean timerFinished;
    /**
     * Set in onCreate to the latest screen; MUtils.set calls finish on it.
     */
    public static Activity instance;
    private String videoUrl;
    /**
     * URLs from the latest response, in response order; the delayed launch indexes into it with
     * randomIndex.
     */
    ArrayList<String> listLatestData = new ArrayList<>();
    TextView timerText;
    /**
     * Created with the constructing thread's looper, which for an activity is the main thread, so
     * the delayed launch runs there. onDestroy removes everything posted to it.
     */
    Handler handler = new Handler();
    CountDownTimer countDownTimer;
    public static ArrayList<sarface_model> surfaceModels = new ArrayList<>();
    /**
     * pickRandomIndex sets all three; randomIndex is read by the launch right after.
     */
    public int minIndex;
    public int maxIndex;
    ImageView backl;
    public int randomIndex;

    public GetonlinevideoActivity() {
        // Every new screen starts with a fresh shared call state
        timerFinished = false;
        callStarted = false;
        dataLoaded = false;
    }

    /**
     * Fetches the URL list. listLatestData is cleared first, so it only holds entries from the
     * latest response. dataLoaded becomes true only after every element of "data" has been added
     * and there is at least one; an empty list, a parse failure or an error response leaves it false.
     */
    private void fetchVideoList() {
        listLatestData.clear();
        // The endpoint is produced at call time by AESUtils.decrypt from S_Globals.getvideourl.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AESUtils.decrypt(S_Globals.getvideourl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObjStatus = new JSONObject(response);
                            // Expects a top-level object holding a "data" array of strings. A
                            // missing or non-array "data" throws JSONException and lands in the
                            // catch below.
                            JSONArray responsData = jObjStatus.getJSONArray("data");
                            for (int i = 0; i < responsData.length(); i++) {
                                videoUrl = (String) responsData.get(i);
                                videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                                // Each element is added as the raw string. Duplicates are kept, so
                                // a repeated URL is proportionally more likely to be picked.
                                listLatestData.add((String) responsData.get(i));
                            }
                            dataLoaded = !listLatestData.isEmpty();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataLoaded = false;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataLoaded = false;
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", "YOUR_API_TOKEN");
                return params;
            }
        };
        // The result is only seen through dataLoaded. onFinish reads that flag once, so a response
        // arriving after the five seconds does not start a call; onDestroy cancels the countdown, so
        // neither does one arriving after the user has left.
        Volley.newRequestQueue(GetonlinevideoActivity.this).add(stringRequest);
    }

    /**
     * Returns true only when camera and external write are both granted. Otherwise it requests
     * just the missing ones under code 4, which onRequestPermissionsResult matches, and returns
     * false before any answer arrives. onCreate ignores the result.
     */
    private boolean checkAndRequestPermissions() {
        int camerapermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int writepermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (camerapermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
            return false;
        }
        return true;
    }

    /**
     * Must run before the countdown starts, since onTick writes to timerText on its first call.
     */
    private void bindTimerView() {
        timerText = findViewById(R.id.timer_txt);
    }

    /**
     * Both permissions start as granted in the map, so one that was not part of the request,
     * because it was already granted, counts as granted. The toast appears only when the live
     * check finds both still denied. For example, granting camera but refusing storage marks
     * storage denied in the map, yet the camera check passes, so no toast is shown. An empty
     * grantResults, as on a cancelled request, skips all of it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        HashMap<String, Integer> permissionResults = new HashMap<>();
        switch (requestCode) {
            case 4: {
                permissionResults.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        permissionResults.put(permissions[i], grantResults[i]);
                    }
                    if (permissionResults.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the ad's assets onto the views of the inflated s_ad_unit_admob_med layout by id, then
     * registers the ad with setNativeAd last, after every asset view is set.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video content goes in the media view and hides the image. Without video, the first image
        // goes in the image view and the media view is hidden, unless the ad has no images, in
        // which case the media view is used.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            if (nativeAd.getImages().size() == 0) {
                adView.setMediaView(mediaView);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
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
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon and star rating are shown only when the ad supplies them and are set to GONE
        // otherwise, so empty slots take no space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Picks randomIndex uniformly in 0..43 inclusive, or up to the last entry of a shorter list:
     * nextInt(maxIndex - 0 + 1) yields 0..maxIndex, and minIndex 0 is added. The launch uses it
     * directly as an index into listLatestData.
     */
    public void pickRandomIndex() {
        // Example: with 10 URLs maxIndex is 9 and nextInt(10) gives 0..9; with 100 URLs maxIndex
        // is 43, so entries from index 44 on are never picked. An empty list would give
        // nextInt(0), which throws; the launch runs only when dataLoaded says the list was
        // non-empty.
        minIndex = 0;
        maxIndex = Math.min(43, listLatestData.size() - 1);
        Random random = new Random();
        randomIndex = random.nextInt((maxIndex - minIndex) + 1) + minIndex;
    }

    /**
     * Order matters for the timer. The timer view is bound and the request started before the
     * countdown begins, so onTick has a view to write to and the request gets the full five
     * seconds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getonline);
        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        LinearLayout native_ad_container = findViewById(R.id.native_ad_container);
        showGOOGLEAdvance(cv_native_ad, native_ad_container);
        instance = this;
        ImageView back22 = findViewById(R.id.imageView3);
        back22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header = findViewById(R.id.text_header);
        // The header text comes from the static AddRandomDummy.stat_header.
        tv_header.setText(AddRandomDummy.stat_header);
        checkAndRequestPermissions();
        bindTimerView();
        // backl is the same imageView3 view as back22, so this listener replaces the finish-only
        // one set above; tapping it clears the flags and goes through onBackPressed.
        backl = findViewById(R.id.imageView3);
        backl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callStarted = false;
                timerFinished = false;
                dataLoaded = false;
                onBackPressed();
            }
        });
        fetchVideoList();


        // Ticks every second for five seconds. Integer division shows whole seconds, so 4999 ms
        // left shows 4.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerFinished = false;
                timerText.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                timerFinished = true;
                timerText.setText("00:00");
                // Launches only when no launch is pending and the list had loaded by the time the
                // countdown ended. Otherwise the screen stays at 00:00 and the flags are not
                // checked again.
                if((callStarted == false) && dataLoaded)
                {
                    callStarted = true;
                    // The launch waits one more second after 00:00; onDestroy removes this
                    // runnable if the user leaves first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pickRandomIndex();
                            // Cleared before starting the player, so the next screen starts with
                            // no pending launch.
                            callStarted = false;
                            Intent playIntent = new Intent(GetonlinevideoActivity.this, PlayVideoActivity.class);
                            // randomIndex was just drawn from 0..maxIndex, which falls within the
                            // list.
                            String url = listLatestData.get(randomIndex);
                            playIntent.putExtra("Random", url);
                            startActivity(playIntent);
                            // This screen closes once the player is started, so it is not left
                            // under PlayVideoActivity.
                            finish();
                        }
                    }, 1000);

                }

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AddRandomDummy.rendomcallonly = false;
        callStarted = false;
        timerFinished = false;
        dataLoaded = false;
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            setResult(RESULT_OK, new Intent());
        }
    }

    /**
     * Loads one native ad with the unit id from R.string.admob_native. The card's visibility
     * follows the AdListener, hidden on failure and shown on load, while the loaded ad replaces
     * whatever the container held.
     */
    public void showGOOGLEAdvance(final CardView cv_native_ad, final LinearLayout native_ad_container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_med, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                native_ad_container.removeAllViews();
                native_ad_container.addView(adView);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build()).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                cv_native_ad.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cv_native_ad.setVisibility(View.VISIBLE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
