// Stand-in for SupportSQLiteDatabase (obfuscated name j0.b_2): a thin wrapper over android.database.sqlite.SQLiteDatabase.
package j0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    private final SQLiteDatabase db;

    public b_2(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    // query(sql, bindArgs): the args are bound as longs (the only kind Room's queries bind here).
    public Cursor p(String sql, final Object... args) {
        return db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    query.bindLong(i + 1, (Long) args[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }
}
