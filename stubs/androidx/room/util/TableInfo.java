// Stand-in for androidx.room.util.TableInfo: a table's columns, read back with PRAGMA table_info and compared.
package androidx.room.util;

import android.database.Cursor;

import j0.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<Object> foreignKeys;
    public final Set<Object> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<Object> foreignKeys, Set<Object> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(b_2 database, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        Cursor cursor = database.p("PRAGMA table_info(`" + tableName + "`)");
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                columns.put(name, new Column(name, cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getInt(cursor.getColumnIndex("notnull")) != 0, cursor.getInt(cursor.getColumnIndex("pk"))));
            }
        } finally {
            cursor.close();
        }
        return new TableInfo(tableName, columns, new HashSet<>(), new HashSet<>());
    }

    public boolean equals(Object o) {
        // Compares name and columns only; Room also compares foreign keys and indices.
        return o instanceof TableInfo && name.equals(((TableInfo) o).name) && columns.equals(((TableInfo) o).columns);
    }

    public int hashCode() {
        return name.hashCode() * 31 + columns.hashCode();
    }

    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + "}";
    }

    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            Column c = (Column) o;
            // Matches types by case-insensitive text, where Room compares the derived column
            // affinity.
            return name.equals(c.name) && type.equalsIgnoreCase(c.type) && notNull == c.notNull
                    && primaryKeyPosition == c.primaryKeyPosition;
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }
}
