// Stand-in for androidx.room.RoomDatabase: opens through the generated createOpenHelper; queries, statements and
// transactions go to android.database.sqlite (default open-helper factory below).
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import j0.b_2;
import j0.c_2;
import j0.f_2;

import java.util.List;

public abstract class RoomDatabase {
    protected List<Callback> mCallbacks;
    protected volatile b_2 mDatabase;
    private c_2 mOpenHelper;
    private boolean mAllowMainThreadQueries;

    protected abstract c_2 createOpenHelper(DatabaseConfiguration configuration);

    public void init(DatabaseConfiguration configuration) {
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        // Only the main-thread flag and the open helper are set here; mCallbacks stays null and no
        // invalidation tracking starts.
        mOpenHelper = createOpenHelper(configuration);
    }

    public c_2 getOpenHelper() {
        return mOpenHelper;
    }

    /**
     * Empty in this stub; Room starts observing table changes for its tracker at this point.
     */
    protected void internalInitInvalidationTracker(b_2 database) {
    }

    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public Cursor query(RoomSQLiteQuery query) {
        assertNotMainThread();
        return mOpenHelper.b().p(query.sql, query.args);
    }

    public f_2 compileStatement(String sql) {
        assertNotMainThread();
        return mOpenHelper.b().compileStatement(sql);
    }

    public void beginTransaction() {
        assertNotMainThread();
        mOpenHelper.b().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.b().setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.b().endTransaction();
    }

    public abstract static class Callback {
        public void onCreate(b_2 db) {
        }

        public void onOpen(b_2 db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context mContext;
        private final Class<T> mKlass;
        private final String mName;
        private boolean mAllowMainThreadQueries;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mKlass = klass;
            mName = name;
        }

        public Builder<T> allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            T database;
            try {
                database = (T) Class.forName(mKlass.getName() + "_Impl", true, mKlass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + mKlass.getName(), e);
            }
            database.init(new DatabaseConfiguration(mContext, mName, FrameworkOpenHelper::new, mAllowMainThreadQueries));
            return database;
        }
    }

    // The default open-helper factory's product, backed by SQLiteOpenHelper.
    private static final class FrameworkOpenHelper implements c_2 {
        private final SQLiteOpenHelper helper;

        FrameworkOpenHelper(final c_2.b_2 configuration) {
            helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
                public void onCreate(SQLiteDatabase db) {
                    configuration.callback.onCreate(new j0.b_2(db));
                }

                // Does nothing, so a version change runs no migration; Room hands upgrades on to
                // its open callback.
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                public void onOpen(SQLiteDatabase db) {
                    configuration.callback.onOpen(new j0.b_2(db));
                }
            };
        }

        public j0.b_2 b() {
            return new j0.b_2(helper.getWritableDatabase());
        }
    }
}
