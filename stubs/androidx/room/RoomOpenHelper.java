// Stand-in for androidx.room.RoomOpenHelper: the open callback that creates the tables through the generated delegate.
// Version 1 only: no migrations, no identity-hash check.
package androidx.room;

import j0.b_2;
import j0.c_2;

public class RoomOpenHelper extends c_2.a_2 {
    private final Delegate mDelegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.mDelegate = delegate;
    }

    public void onCreate(b_2 db) {
        mDelegate.createAllTables(db);
        mDelegate.onCreate(db);
    }

    public void onOpen(b_2 db) {
        mDelegate.onOpen(db);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void createAllTables(b_2 database);

        protected abstract void onCreate(b_2 database);

        protected abstract void onOpen(b_2 database);
    }
}
