/*
 * Activity whose creation only runs the superclass step; it sets no layout and attaches no
 * listeners.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity;

import android.os.Bundle;

import androidx.appcompat.app.d_2;

public class RoomActivity extends d_2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
