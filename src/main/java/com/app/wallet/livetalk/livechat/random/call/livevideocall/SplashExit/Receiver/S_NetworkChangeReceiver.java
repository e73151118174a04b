/*
 * Connectivity receiver that forwards each broadcast it gets to setNetworkdetail on the activity
 * it was built with, so that screen can refresh its content when the network changes.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_ExitActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_FirstSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SecondSplashActivity;

import e0.a_2;

public class S_NetworkChangeReceiver extends a_2 {
    Context context;

    /**
     * Built this way the stored context stays null, so onReceive matches none of its branches and
     * does nothing.
     */
    public S_NetworkChangeReceiver() {

    }

    /**
     * The activity stored here, not the context handed to onReceive, decides which screen gets
     * refreshed.
     */
    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (this.context instanceof S_FirstSplashActivity) {
            S_FirstSplashActivity mainActivity = (S_FirstSplashActivity) this.context;
            mainActivity.setNetworkdetail();
        } else if (this.context instanceof S_SecondSplashActivity) {
            S_SecondSplashActivity mainActivity = (S_SecondSplashActivity) this.context;
            mainActivity.setNetworkdetail();
        }  else if (this.context instanceof S_ExitActivity) {
            S_ExitActivity mainActivity = (S_ExitActivity) this.context;
            mainActivity.setNetworkdetail();
        }

    }

}
