/*
 * Runs each VideoCallDao operation as SQL against the VideoCall table through the RoomDatabase
 * passed to the constructor. The constructor builds four statement adapters: three inserts that
 * differ only in their conflict clause, and one delete by id. Each write method wraps one adapter
 * in a transaction, which commits only if the adapter call returns normally. Each read acquires a
 * pooled RoomSQLiteQuery, maps every cursor row to a VideoCall with the four-argument constructor
 * followed by setId, and closes the cursor and releases the query in finally.
 */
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
    /**
     * Backs insertAll. An id clash makes the statement fail instead of skipping or overwriting the
     * row.
     */
    private final EntityInsertionAdapter insertionAdapterAbort;
    /**
     * Backs insert. An id clash leaves the stored row untouched.
     */
    private final EntityInsertionAdapter insertionAdapterIgnore;
    /**
     * Backs update, which overwrites any row that has the same id.
     */
    private final EntityInsertionAdapter insertionAdapterReplace;
    /**
     * Backs delete. It matches rows on id alone.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public VideoCallDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterAbort = new EntityInsertionAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns the next
                // AUTOINCREMENT key. An unsaved call with id 0 gets a fresh id, while id 7 is
                // stored as 7.
                return "INSERT OR ABORT INTO `VideoCall`(`id`,`name`,`number`,`imagePath`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binds the id to position 1 and the four text fields to positions 2 to 5, in the same
            // order as the column list in createQuery. A null field is bound with bindNull, so the
            // column stores SQL NULL.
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
        // Binds values exactly as the ABORT adapter does; only the conflict clause differs.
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
        // Binds values exactly as the ABORT adapter does; only the conflict clause differs.
        this.insertionAdapterReplace = new EntityInsertionAdapter<VideoCall>(roomDatabase) {
            public String createQuery() {
                // REPLACE deletes any existing row with the same id and inserts the new values. If
                // no row has that id, it simply inserts.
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
                // Only the id is bound, so a call whose other fields differ still deletes the
                // stored row. An id with no matching row deletes nothing.
                statement.bindLong(1, videoCall.getId());
            }
        };
    }

    /**
     * The whole list goes in within one transaction. If any id already exists, the adapter throws
     * before setTransactionSuccessful is reached, and endTransaction then rolls back the rows this
     * call had already written.
     */
    public void insertAll(List<VideoCall> list) {
        this.db.beginTransaction();
        try {
            this.insertionAdapterAbort.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction always closes the transaction here, but it commits only when
            // setTransactionSuccessful ran first.
            this.db.endTransaction();
        }
    }

    public void insert(VideoCall videoCall) {
        this.db.beginTransaction();
        try {
            // With IGNORE, a duplicate id throws nothing and leaves the table unchanged.
            this.insertionAdapterIgnore.insert(videoCall);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public long update(VideoCall videoCall) {
        this.db.beginTransaction();
        try {
            // Returns the rowid, which is the id because id is INTEGER PRIMARY KEY. A call with id
            // 0 yields the newly assigned key; a call with id 7 yields 7. An id not in the table
            // inserts a new row instead of failing.
            long insertAndReturnId = this.insertionAdapterReplace.insertAndReturnId(videoCall);
            this.db.setTransactionSuccessful();
            // Returning from inside try still runs endTransaction in finally, after the success
            // flag has been set.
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
        // videocall refers to the `VideoCall` table because SQLite table names ignore case. With
        // no ORDER BY, rows come back in whatever order SQLite yields them.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM videocall", 0);
        Cursor cursor = this.db.query(sqliteQuery);
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a table missing any of these
            // five columns fails before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numberIndex = cursor.getColumnIndexOrThrow("number");
            int imagePathIndex = cursor.getColumnIndexOrThrow("imagePath");
            int videoPathIndex = cursor.getColumnIndexOrThrow("videoPath");
            // The list is presized to the row count. An empty table gives an empty list, not null.
            ArrayList videoCalls = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoCall videoCall = new VideoCall(cursor.getString(nameIndex), cursor.getString(numberIndex), cursor.getString(imagePathIndex), cursor.getString(videoPathIndex));
                // The constructor takes no id, so setId fills it in from the id column afterwards.
                videoCall.setId(cursor.getInt(idIndex));
                videoCalls.add(videoCall);
            }
            return videoCalls;
        } finally {
            // Closing the cursor and releasing the query in finally returns the query object to
            // Room's pool even when mapping a row throws.
            cursor.close();
            sqliteQuery.release();
        }
    }

    public VideoCall getSingleVideoCall(int id) {
        VideoCall videoCall;
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM videocall WHERE id=?", 1);
        // Binds the id to the only placeholder. Room's bind positions start at 1.
        sqliteQuery.bindLong(1, id);
        Cursor cursor = this.db.query(sqliteQuery);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numberIndex = cursor.getColumnIndexOrThrow("number");
            int imagePathIndex = cursor.getColumnIndexOrThrow("imagePath");
            int videoPathIndex = cursor.getColumnIndexOrThrow("videoPath");
            // id is the primary key, so at most one row can match. When none matches, the method
            // returns null rather than throwing.
            if (cursor.moveToFirst()) {
                videoCall = new VideoCall(cursor.getString(nameIndex), cursor.getString(numberIndex), cursor.getString(imagePathIndex), cursor.getString(videoPathIndex));
                videoCall.setId(cursor.getInt(idIndex));
            } else {
                videoCall = null;
            }
            return videoCall;
        } finally {
            cursor.close();
            sqliteQuery.release();
        }
    }

    public List<VideoCall> loadAllByIds(int[] ids) {
        // Builds one placeholder per id. For ids {3, 5} the SQL becomes "SELECT * FROM videocall
        // WHERE id IN (?,?)", with 3 bound to position 1 and 5 to position 2. A null array throws
        // NullPointerException at ids.length.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM videocall WHERE id IN (");
        int length = ids.length;
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        // The argument count equals ids.length, one bound value per placeholder.
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + length);
        int argIndex = 1;
        for (int id : ids) {
            sqliteQuery.bindLong(argIndex, id);
            argIndex++;
        }
        Cursor cursor = this.db.query(sqliteQuery);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numberIndex = cursor.getColumnIndexOrThrow("number");
            int imagePathIndex = cursor.getColumnIndexOrThrow("imagePath");
            int videoPathIndex = cursor.getColumnIndexOrThrow("videoPath");
            ArrayList videoCalls = new ArrayList(cursor.getCount());
            // Duplicate ids such as {4, 4} bind two placeholders, but row 4 is returned only once
            // because IN matches rows, not arguments.
            while (cursor.moveToNext()) {
                VideoCall videoCall = new VideoCall(cursor.getString(nameIndex), cursor.getString(numberIndex), cursor.getString(imagePathIndex), cursor.getString(videoPathIndex));
                videoCall.setId(cursor.getInt(idIndex));
                videoCalls.add(videoCall);
            }
            return videoCalls;
        } finally {
            cursor.close();
            sqliteQuery.release();
        }
    }
}
