// Stand-in for androidx.room.util.StringUtil: builds "?,?,?" lists for IN queries.
package androidx.room.util;

public class StringUtil {
    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
