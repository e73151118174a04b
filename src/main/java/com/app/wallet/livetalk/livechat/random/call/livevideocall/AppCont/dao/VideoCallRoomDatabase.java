/*
 * Keeps one process-wide Room database file named video_call and exposes its VideoCallDao.
 * getDatabase builds the instance lazily with double-checked locking on the volatile INSTANCE,
 * using the application context, and Room supplies the VideoCallRoomDatabase_Impl subclass.
 * allowMainThreadQueries lets DAO calls run on the UI thread, where Room would otherwise throw.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class VideoCallRoomDatabase extends RoomDatabase {
    private static final int NUMBER_OF_THREADS = 4;
    private static volatile VideoCallRoomDatabase INSTANCE;
    /**
     * A fixed pool of four threads, created when the class loads and open to code in this package.
     */
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static final String DB_NAME="video_call";

    public abstract VideoCallDao videoCallDao();

    public static VideoCallRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (VideoCallRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            VideoCallRoomDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
