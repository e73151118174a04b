/*
 * Declares the VideoCall row operations that VideoCallDao_Impl runs as SQL: reading all rows, one
 * row or several rows by id, and the insert, replace and delete writes.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.VideoCall;

import java.util.List;

public interface VideoCallDao {
    List<VideoCall> getAllVideoCalls();

    VideoCall getSingleVideoCall(int id);

    List<VideoCall> loadAllByIds(int[] userIds);

    long update(VideoCall call);

    void insertAll(List<VideoCall> filters);

    void insert(VideoCall filters);

    void delete(VideoCall filters);
}
