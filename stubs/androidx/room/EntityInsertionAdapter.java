// Stand-in for androidx.room.EntityInsertionAdapter: binds an entity into the compiled insert and runs it.
package androidx.room;

import j0.f_2;

public abstract class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(f_2 statement, T entity);

    public final void insert(T entity) {
        insertAndReturnId(entity);
    }

    public final void insert(Iterable<? extends T> entities) {
        // Each call compiles its own statement; Room instead reuses one shared statement across
        // calls.
        f_2 statement = database.compileStatement(createQuery());
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }

    public final long insertAndReturnId(T entity) {
        f_2 statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
