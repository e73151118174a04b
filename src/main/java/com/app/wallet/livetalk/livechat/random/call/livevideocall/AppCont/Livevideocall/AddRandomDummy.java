package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a random call: sets the random-call flag and the header, opens GetonlinevideoActivity and
 * closes itself. It has no layout.
 */
public class AddRandomDummy extends Activity {
    public static boolean rendomcallonly;
    public static String stat_header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rendomcallonly = true;
        stat_header = "Random Video Call";
        startActivity(new Intent(this, GetonlinevideoActivity.class));
        finish();
    }
}
