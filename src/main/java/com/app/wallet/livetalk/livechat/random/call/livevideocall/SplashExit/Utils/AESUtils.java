package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils;

// Stand-in: the original decoder and its key are not part of this project. decrypt decodes nothing
// and returns its argument unchanged, so the S_Globals settings hold plain values.
public class AESUtils {

    public static String decrypt(String value) {
        return value;
    }
}
