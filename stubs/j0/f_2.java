// Stand-in for SupportSQLiteStatement (obfuscated name j0.f_2): a thin wrapper over android.database.sqlite.SQLiteStatement.
package j0;

import android.database.sqlite.SQLiteStatement;

/**
 * Lacks bindDouble, bindBlob, execute and simpleQueryForLong, which AndroidX's
 * SupportSQLiteStatement has.
 */
public class f_2 {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
