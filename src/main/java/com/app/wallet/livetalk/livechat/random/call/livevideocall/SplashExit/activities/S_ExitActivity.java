/*
 * Exit screen that shows a four-column grid of listed apps above a bottom panel with yes, no and
 * more-apps buttons. While resumed it holds a connectivity receiver that calls setNetworkdetail on
 * each change. When online, it redraws the list cached in S_Globals.exitAppList and asks
 * S_AppListJSONParser for a fresh one, which comes back through OnAppListReceived. When offline,
 * showMoreApps rebuilds the list from JSON saved in preferences under EXIT_JSON. The bottom panel
 * is revealed whenever no list can be shown, and back never closes the screen.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.d_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.adapter.S_ApplistAdapter;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.parser.S_AppListJSONParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class S_ExitActivity extends d_2 implements S_AppListJSONParser.AppListListener, View.OnClickListener {

    private LinearLayout no_internet;

    private RecyclerView rvApplist;
    private S_ApplistAdapter objAppListAdapter;
    private S_AppListJSONParser objAppListJSONParser;
    private S_NetworkChangeReceiver mNetworkBroadcastReceiver;

    private FrameLayout fl_exit_bottom;
    private LinearLayout exit_dialog_click;


    /**
     * This must run after setContentView because every lookup here resolves against that layout.
     * The grid uses four vertical columns, matching the cell width set in setRecyclerView.
     */
    private void bindView() {

        no_internet = findViewById(R.id.no_internet);

        rvApplist = findViewById(R.id.rvApplist);

        rvApplist.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvApplist.setLayoutManager(layoutManager);

        fl_exit_bottom = findViewById(R.id.fl_exit_bottom);
        exit_dialog_click = findViewById(R.id.exit_dialog_click);
        fl_exit_bottom.setSelected(true);
   }

    /**
     * Opens the account link through any app that handles ACTION_VIEW. An empty link, or any
     * exception such as no handler being installed, ends in the same toast.
     */
    private void moreapp() {
        try {
            if (S_Globals.accountLink != null && !S_Globals.accountLink.equals("")) {
                Uri accountUri = Uri.parse(S_Globals.accountLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, accountUri);
                startActivity(intent);
            } else {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses the exit or splash path by isExit. This screen only passes true, and
     * OnAppListReceived ignores replies where isExit is false.
     */
    private void requestAppList(boolean isExit) {
        objAppListJSONParser.SelectAllApps(this, isExit ? AESUtils.decrypt(S_Globals.exit_half) : AESUtils.decrypt(S_Globals.splash_half), isExit);
    }

    /**
     * A non-empty list fills the grid with one cell per item, each a quarter of the screen width,
     * so on a 1080-pixel-wide display every cell is 270 pixels wide. An empty list hides the grid,
     * shows the no-internet view and slides in the exit panel.
     */
    private void setRecyclerView(ArrayList<S_AppList> appLists) {
        if (appLists.size() > 0) {
            rvApplist.setVisibility(View.VISIBLE);
            no_internet.setVisibility(View.GONE);

            if (appLists.size() > 0) {

            } else {
                fl_exit_bottom.setVisibility(View.VISIBLE);
                fl_exit_bottom.setAnimation(AnimationUtils.loadAnimation(S_ExitActivity.this, R.anim.s_exit_bottom_to_left));
                (findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
            }

            objAppListAdapter = new S_ApplistAdapter(this, R.layout.s_applist_item, appLists,
                    getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

            rvApplist.setAdapter(objAppListAdapter);


        } else
        {
            rvApplist.setVisibility(View.GONE);
            no_internet.setVisibility(View.VISIBLE);
            fl_exit_bottom.setVisibility(View.VISIBLE);
            fl_exit_bottom.setAnimation(AnimationUtils.loadAnimation(S_ExitActivity.this, R.anim.s_exit_bottom_to_left));
            (findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);

        }

    }

    /**
     * Offline fallback that replays the last saved reply. Only a reply with status true is used.
     * ac_link and privacy_link overwrite the global links only when they are non-empty, and an
     * empty data array renders the empty state. A malformed reply, or one lacking status or data,
     * is logged and leaves the views as they were.
     */
    private void showMoreApps() {
        String result = S_Globals.getPrefString(S_ExitActivity.this, S_Globals.EXIT_JSON);

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);

                if (object.getBoolean("status")) {

                    if (object.optString("ac_link") != null && !TextUtils.isEmpty(object.optString("ac_link"))) {
                        S_Globals.accountLink = object.optString("ac_link");
                    }
                    if (object.optString("privacy_link") != null && !TextUtils.isEmpty(object.optString("privacy_link"))) {
                        S_Globals.privacyPolicy = object.optString("privacy_link");
                    }
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        S_Globals.exitAppList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                        setRecyclerView(S_Globals.exitAppList);
                        no_internet.setVisibility(View.GONE);

                    } else {
                        S_Globals.exitAppList = new ArrayList<>();
                        setRecyclerView(S_Globals.exitAppList);
                        no_internet.setVisibility(View.VISIBLE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            // With no saved reply at all, the exit panel is shown so the user can still leave.
            fl_exit_bottom.setVisibility(View.VISIBLE);
            fl_exit_bottom.setAnimation(AnimationUtils.loadAnimation(S_ExitActivity.this, R.anim.s_exit_bottom_to_left));
            (findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<S_AppList> response, boolean isExit) {
        // A null response is replaced by an empty list, so setRecyclerView always gets a non-null
        // list and shows the empty state.
        if (isExit) {
            if (response != null) {
                S_Globals.exitAppList = response;
                no_internet.setVisibility(View.GONE);
            } else {
                S_Globals.exitAppList = new ArrayList<>();
                no_internet.setVisibility(View.VISIBLE);
            }
            setRecyclerView(S_Globals.exitAppList);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity. It only reveals the exit
        // panel when that panel is hidden, and does nothing once it is shown.
        if (fl_exit_bottom.getVisibility() == View.GONE) {
            fl_exit_bottom.setVisibility(View.VISIBLE);
            fl_exit_bottom.setAnimation(AnimationUtils.loadAnimation(S_ExitActivity.this, R.anim.s_exit_bottom_to_left));
            (findViewById(R.id.exit_space)).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // exit_no finishes this screen alone. exit_yes first starts S_ThankyouActivity and then
        // finishes this one so it is not left beneath it.
        if (id == R.id.exit_no) {
            finish();

        } else if (id == R.id.exit_more) {
            if (S_Globals.CheckNet(this)) {
                moreapp();
            } else {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.exit_yes) {
            Intent intent = new Intent(this, S_ThankyouActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.iv_refresh) {
            // Refresh reruns the same online path that the receiver triggers.
            if (S_Globals.CheckNet(this)) {
                setNetworkdetail();
            } else {
                Toast.makeText(S_ExitActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView. The parser must exist before
        // onResume lets the receiver reach requestAppList.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);
        objAppListJSONParser = new S_AppListJSONParser();
        bindView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume. The two calls must stay
        // paired, since each resume builds a new receiver.
        this.unregisterReceiver(this.mNetworkBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNetworkBroadcastReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    /**
     * When online, the cached list is drawn first so the grid is not blank while the fresh request
     * is pending; its reply arrives in OnAppListReceived.
     */
    public void setNetworkdetail() {
        if (S_Globals.CheckNet(S_ExitActivity.this)) {
            if (S_Globals.exitAppList.size() > 0) {
                setRecyclerView(S_Globals.exitAppList);
                no_internet.setVisibility(View.GONE);

            } else {
                no_internet.setVisibility(View.VISIBLE);
            }
            requestAppList(true);
        } else {
            showMoreApps();
        }
    }
}
