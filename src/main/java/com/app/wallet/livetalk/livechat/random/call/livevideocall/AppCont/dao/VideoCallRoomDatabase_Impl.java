/*
 * Provides the concrete database behind VideoCallRoomDatabase: creating and checking the schema,
 * tracking changes, clearing data and supplying the DAO. createOpenHelper gives Room a version-1
 * delegate that creates or drops the VideoCall table, records the identity hash, runs registered
 * callbacks on create and open, and checks an existing table against the expected columns.
 * clearAllTables empties the table, and videoCallDao builds one VideoCallDao_Impl on first request
 * and reuses it afterwards.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.dao;

import android.annotation.SuppressLint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import j0.b_2;
import j0.c_2;

import java.util.HashMap;
import java.util.HashSet;

public final class VideoCallRoomDatabase_Impl extends VideoCallRoomDatabase {
    private volatile VideoCallDao _videoCallDao;

    @SuppressLint("RestrictedApi")
    public c_2 createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash string passed to RoomOpenHelper below is the same literal written into
        // room_master_table. Room compares the stored hash with it when the database opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void dropAllTables(b_2 database) {
                database.execSQL("DROP TABLE IF EXISTS `VideoCall`");
            }

            public void createAllTables(b_2 database) {
                // AUTOINCREMENT on id is what lets the DAO's nullif(?, 0) turn id 0 into a freshly
                // assigned key. The four text columns accept NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `VideoCall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `imagePath` TEXT, `videoPath` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4e6681a5768fb5d92ccc03ecabfc64ca\")");
            }

            public void onCreate(b_2 database) {
                // mCallbacks can be null when no callbacks were registered, so it is checked
                // before the loop.
                if (VideoCallRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = VideoCallRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VideoCallRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            public void onOpen(b_2 database) {
                // The database reference is stored and the invalidation tracker initialised before
                // any registered onOpen callback runs.
                VideoCallRoomDatabase_Impl.this.mDatabase = database;
                VideoCallRoomDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (VideoCallRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = VideoCallRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VideoCallRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            public void validateMigration(b_2 database) {
                HashMap columns = new HashMap(5);
                // Column arguments are name, type, notNull and primary key position. id is NOT
                // NULL and is the first key column; the other columns are nullable and not part of
                // the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                columns.put("number", new TableInfo.Column("number", "TEXT", false, 0));
                columns.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
                columns.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0));
                // The two empty sets state that no foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("VideoCall", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(database, "VideoCall");
                // Any difference between the expected table and the table read from disk throws
                // IllegalStateException, and the message carries both descriptions.
                if (!tableInfo.equals(existing)) {
                    String expected = String.valueOf(tableInfo);
                    String found = String.valueOf(existing);
                    StringBuilder sb = new StringBuilder(expected.length() + 103 + found.length());
                    sb.append("Migration didn't properly handle VideoCall(com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.VideoCall).\n Expected:\n");
                    sb.append(expected);
                    sb.append("\n Found:\n");
                    sb.append(found);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }, "4e6681a5768fb5d92ccc03ecabfc64ca", "6b45660edfff87254cd93e766c28b97f");
        c_2.c_3 factory = databaseConfiguration.sqliteOpenHelperFactory;
        c_2.b_2.a_2 builder = c_2.b_2.a(databaseConfiguration.context);
        builder.c(databaseConfiguration.name);
        builder.b(roomOpenHelper);
        return factory.a(builder.a());
    }

    public InvalidationTracker createInvalidationTracker() {
        // Observes only VideoCall, the single table this database defines.
        return new InvalidationTracker(this, "VideoCall");
    }

    public void clearAllTables() {
        super.assertNotMainThread();
        b_2 database = super.getOpenHelper().b();
        try {
            // The DELETE commits only if it completes. It removes rows but keeps the table and its
            // schema.
            super.beginTransaction();
            database.execSQL("DELETE FROM `VideoCall`");
            super.setTransactionSuccessful();
        } finally {
            // Cleanup sits in finally, so it follows both success and failure. VACUUM is skipped
            // while an outer transaction is still open, because SQLite refuses to VACUUM inside a
            // transaction.
            super.endTransaction();
            database.p("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * The volatile read returns the cached DAO without locking. The second check under
     * synchronized(this) stops two threads that both saw null from each building a DAO.
     */
    public VideoCallDao videoCallDao() {
        VideoCallDao videoCallDao;
        if (this._videoCallDao != null) {
            return this._videoCallDao;
        }
        synchronized (this) {
            if (this._videoCallDao == null) {
                this._videoCallDao = new VideoCallDao_Impl(this);
            }
            videoCallDao = this._videoCallDao;
        }
        return videoCallDao;
    }
}
