/*
 * Room data access for a Preference table with a string key and a nullable long column.
 * getLongValue runs a prepared single-row query and maps a missing row or SQL NULL to a null Long.
 * setListener upserts one NameValueKey through an insertion adapter whose INSERT OR REPLACE
 * replaces any row that conflicts with the new one.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public final class PreferenceDaoImpl implements PreferenceReader {

    private final RoomDatabase __db;

    private final InsertionAdapter __insertionAdapterOfPreference;

    public PreferenceDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPreference = new InsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement statement, Object obj) {
                // The cast assumes the adapter is only given NameValueKey entities; anything else
                // throws ClassCastException.
                bindEntity(statement, (NameValueKey) obj);
            }

            public void bindEntity(SqlStatement statement, NameValueKey keyValue) {
                String str = keyValue.name;
                // Null fields are bound as SQL NULL rather than skipped, keeping positions 1 and 2
                // aligned with key and long_value.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                Long value = keyValue.value;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) value.longValue());
                }
            }
        };
    }

    @Override
    public Long getLongValue(String str) {
        Long value;
        // Acquired with one argument slot and released in finally, even when the query throws.
        PreparedQuery query = PreparedQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        if (str == null) {
            // A null key binds NULL, and key = NULL matches no row in SQL, so the method then
            // returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.b();
        RoomDatabase roomDatabase = this.__db;
        Cursor cursor = QueryRunner.query(roomDatabase, query, false, null);
        try {
            // No row and a NULL long_value both give null, so callers cannot tell an absent key
            // from one stored with no value.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                value = null;
            } else {
                value = Long.valueOf(cursor.getLong(0));
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void setListener(NameValueKey keyValue) {
        // The insert runs after c() and before r(), and g() sits in finally so it runs whether or
        // not insert throws.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfPreference.insert(keyValue);
            this.__db.r();
        } finally {
            this.__db.g();
        }
    }
}
