/*
 * Builds a fresh list of three VideoCall entries, each a name and a number followed by two empty
 * strings; the private constructor keeps the class from being instantiated.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled video calls that seed the database on first run.
 */
public class ContentUtils {
    private ContentUtils() {
    }

    public static List<VideoCall> getAllVideoCalls() {
        List<VideoCall> list = new ArrayList<>();
        list.add(new VideoCall("Caller One", "555-0101", "", ""));
        list.add(new VideoCall("Caller Two", "555-0102", "", ""));
        list.add(new VideoCall("Caller Three", "555-0103", "", ""));
        return list;
    }
}
