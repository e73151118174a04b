package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

/**
 * Only created and listed by GetonlinevideoActivity; it holds nothing.
 */
public class sarface_model {
}
