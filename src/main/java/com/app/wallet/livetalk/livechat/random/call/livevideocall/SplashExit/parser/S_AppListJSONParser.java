/*
 * Fetches the promoted-app list over HTTP with Volley and hands the parsed result back to the
 * calling Context, which must implement AppListListener. SelectAllApps builds the URL and sends a
 * GET. On success it caches the raw JSON, stores the privacy and account links in static S_Globals
 * fields, and converts the data array with SetAppListPropertiesFromJSONArray. Every failure path,
 * in building the request, the network call or parsing, calls OnAppListReceived with null. The
 * isExit flag comes back unchanged, so one listener can tell splash requests from exit requests.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.parser;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class S_AppListJSONParser {
    /**
     * Assigned from the context on each callback rather than in a constructor.
     */
    AppListListener objAppListListener;

    public void SelectAllApps(final Context context, String urlHalf,final boolean isExit) {
        try {

            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // The three parts are joined with no separator, so any slash or query marker must
            // already be inside one of them.
            String url = AESUtils.decrypt(S_Globals.str_url) + urlHalf + AESUtils.decrypt(S_Globals.app_id);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                JSONArray jsonArray = null;
                                if (response != null) {

                                    // The raw response is cached under a key chosen by isExit
                                    // before any field is read, so a response missing
                                    // privacy_link, ac_link or data is still stored even though
                                    // the listener then gets null.
                                    if (isExit) {
                                        S_Globals.setPrefString(context, S_Globals.EXIT_JSON, response.toString());

                                    } else {
                                        S_Globals.setPrefString(context, S_Globals.SPLASH_JSON, response.toString());
                                    }
                                    // getString throws when the key is absent; the catch below
                                    // then reports null.
                                    S_Globals.privacyPolicy=response.getString("privacy_link");
                                    S_Globals.accountLink=response.getString("ac_link");
                                    jsonArray = response.getJSONArray("data");
                                    if (jsonArray != null) {
                                        // The cast requires that the context passed to
                                        // SelectAllApps implements AppListListener.
                                        objAppListListener = (AppListListener) context;
                                        objAppListListener.OnAppListReceived(SetAppListPropertiesFromJSONArray(jsonArray), isExit);
                                    }
                                } else {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived(null, isExit);
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                objAppListListener = (AppListListener) context;
                                objAppListListener.OnAppListReceived(null, isExit);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Network and HTTP errors report the same null result as a parse failure.
                    objAppListListener = (AppListListener) context;
                    objAppListListener.OnAppListReceived(null, isExit);
                }
            });
            requestQueue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            objAppListListener = (AppListListener) context;
            objAppListListener.OnAppListReceived(null, isExit);

        }
    }


    /**
     * Builds one S_AppList per entry from application_name, application_link and icon_link. Any
     * missing key or non-object entry discards the whole list: with three entries where the second
     * lacks icon_link, the loop stops there and the method returns null, not a one-item list. An
     * empty array gives an empty list.
     */
    public ArrayList<S_AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) {
        ArrayList<S_AppList> appListArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                S_AppList s_appList = new S_AppList();
                s_appList.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                s_appList.setAppUrl(jsonArray.getJSONObject(i).getString("application_link"));
                s_appList.setAppImage(jsonArray.getJSONObject(i).getString("icon_link"));
                appListArrayList.add(s_appList);
            }
        } catch (Exception e) {
            appListArrayList = null;
        }
        return appListArrayList;
    }

    /**
     * appLists is null on any failure, and isExit is the value given to SelectAllApps.
     */
    public interface AppListListener {
        void OnAppListReceived(ArrayList<S_AppList> appLists, boolean isExit);
    }

}
