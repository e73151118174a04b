// Stand-in for androidx.room.DatabaseConfiguration: what the builder hands to the generated database.
package androidx.room;

import android.content.Context;

import j0.c_2;

/**
 * Holds four settings only; Room's own also carries migrations and callbacks.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final c_2.c_3 sqliteOpenHelperFactory;
    public final boolean allowMainThreadQueries;

    public DatabaseConfiguration(Context context, String name, c_2.c_3 sqliteOpenHelperFactory, boolean allowMainThreadQueries) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
