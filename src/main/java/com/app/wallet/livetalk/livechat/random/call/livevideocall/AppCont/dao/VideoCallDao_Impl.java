package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.VideoCall;

import j0.f_2;

import java.util.ArrayList;
import java.util.List;

public final class VideoCallDao_Impl implements VideoCallDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapterAbort;
    private final EntityInsertionAdapter insertionAdapterIgnore;
    private final EntityInsertionAdapter insertionAdapterReplace;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public VideoCallDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterAbort = new EntityInsertionAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `VideoCall`(`id`,`name`,`number`,`imagePath`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(f_2 statement, VideoCall videoCall) {
                statement.bindLong(1, videoCall.getId());
                if (videoCall.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, videoCall.getName());
                }
                if (videoCall.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, videoCall.getNumber());
                }
                if (videoCall.getImagePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, videoCall.getImagePath());
                }
                if (videoCall.getVideoPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, videoCall.getVideoPath());
                }
            }
        };
        this.insertionAdapterIgnore = new EntityInsertionAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `VideoCall`(`id`,`name`,`number`,`imagePath`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(f_2 statement, VideoCall videoCall) {
                statement.bindLong(1, videoCall.getId());
                if (videoCall.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, videoCall.getName());
                }
                if (videoCall.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, videoCall.getNumber());
                }
                if (videoCall.getImagePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, videoCall.getImagePath());
                }
                if (videoCall.getVideoPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, videoCall.getVideoPath());
                }
            }
        };
        this.insertionAdapterReplace = new EntityInsertionAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VideoCall`(`id`,`name`,`number`,`imagePath`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(f_2 statement, VideoCall videoCall) {
                statement.bindLong(1, videoCall.getId());
                if (videoCall.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, videoCall.getName());
                }
                if (videoCall.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, videoCall.getNumber());
                }
                if (videoCall.getImagePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, videoCall.getImagePath());
                }
                if (videoCall.getVideoPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, videoCall.getVideoPath());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `VideoCall` WHERE `id` = ?";
            }

            public void bind(f_2 statement, VideoCall videoCall) {
                statement.bindLong(1, videoCall.getId());
            }
        };
    }

    public void insertAll(List<VideoCall> list) {
        this.db.beginTransaction();
        try {
            this.insertionAdapterAbort.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void insert(VideoCall videoCall) {
        this.db.beginTransaction();
        try {
            this.insertionAdapterIgnore.insert(videoCall);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public long update(VideoCall videoCall) {
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapterReplace.insertAndReturnId(videoCall);
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    public void delete(VideoCall videoCall) {
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(videoCall);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public List<VideoCall> getAllVideoCalls() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videocall", 0);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("number");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("imagePath");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("videoPath");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoCall videoCall = new VideoCall(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                videoCall.setId(query.getInt(columnIndexOrThrow));
                arrayList.add(videoCall);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public VideoCall getSingleVideoCall(int i) {
        VideoCall videoCall;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videocall WHERE id=?", 1);
        acquire.bindLong(1, i);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("number");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("imagePath");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("videoPath");
            if (query.moveToFirst()) {
                videoCall = new VideoCall(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                videoCall.setId(query.getInt(columnIndexOrThrow));
            } else {
                videoCall = null;
            }
            return videoCall;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public List<VideoCall> loadAllByIds(int[] iArr) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM videocall WHERE id IN (");
        int length = iArr.length;
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + length);
        int i = 1;
        for (int i2 : iArr) {
            acquire.bindLong(i, i2);
            i++;
        }
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("number");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("imagePath");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("videoPath");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoCall videoCall = new VideoCall(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                videoCall.setId(query.getInt(columnIndexOrThrow));
                arrayList.add(videoCall);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
