/*
 * Inserts one entity by acquiring a shared statement, letting the subclass bind its values,
 * executing the insert, and releasing the statement even when binding or execution throws.
 */
package unnamed;

import androidx.room.RoomDatabase;

public abstract class InsertionAdapter<T> extends SharedSqliteStatement {
    public InsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    protected abstract void bind(SqlStatement sqlStatement, T entity);

    public final void insert(T entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
