/*
 * Fills the screen with a WebView built in code and loads whatever address S_Globals.privacyPolicy
 * holds at that moment.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.d_2;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;

public class S_WebActivity extends d_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(S_Globals.privacyPolicy);
    }
}
