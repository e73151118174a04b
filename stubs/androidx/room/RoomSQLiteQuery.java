// Stand-in for androidx.room.RoomSQLiteQuery: a query string with its bound arguments (no pooling).
package androidx.room;

public class RoomSQLiteQuery {
    final String sql;
    final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
