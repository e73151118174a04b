/*
 * Holds app-wide settings as mutable statics: the pieces of the server addresses, the promo app
 * lists and links, and helpers for one private preferences file and for the network state. The
 * tests reassign these statics directly before each case.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;

import java.util.ArrayList;

public class S_Globals {
    // The promo server stand-in (stubs/promo) on this machine; tests and the start point these at it.
    public static String str_url = "http://127.0.0.1:18080/";
    public static String gcm_half = "token";
    public static String app_id = "sample";
    public static String splash_half = "splash.json?app_id=";
    public static String exit_half = "exit.json?app_id=";
    public static String getvideourl = "http://127.0.0.1:18080/videos.json";

    public static final String TOKEN = "token";
    public static final String SPLASH_JSON = "splash_json";
    public static final String EXIT_JSON = "exit_json";

    public static ArrayList<S_AppList> splashAppList = new ArrayList<>();
    public static ArrayList<S_AppList> exitAppList = new ArrayList<>();
    public static String accountLink;
    public static String privacyPolicy;

    private static final S_Globals instance = new S_Globals();

    /**
     * The context is not used; every call returns the same single instance.
     */
    public static S_Globals getInstance(Context context) {
        return instance;
    }

    /**
     * Every preference helper goes through the file named s_globals in private mode, which the
     * tests also open by that name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("s_globals", Context.MODE_PRIVATE);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key that was never written reads as an empty string rather than null.
     */
    public static String getPrefString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * True only when an active network exists and reports connected; with no active network the
     * result is false rather than an error.
     */
    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
