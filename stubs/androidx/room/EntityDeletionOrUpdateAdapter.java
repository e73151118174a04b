// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: binds an entity into the compiled delete/update and runs it.
package androidx.room;

import j0.f_2;

public abstract class EntityDeletionOrUpdateAdapter<T> {
    private final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(f_2 statement, T entity);

    public final int handle(T entity) {
        // Compiles a new statement on every call, where Room reuses one shared statement.
        f_2 statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
