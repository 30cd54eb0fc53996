// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper, whose native library can't load
// on the JVM: a platform SQLiteOpenHelper (android.database.sqlite) does the opening, creating and
// upgrading, and hands the database on as the stand-in SQLiteDatabase. The files are plain SQLite
// files, so the password is not used.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase wrapper;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version,
                SQLiteDatabase.KEEP_FILE_ON_ERROR) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        try {
            return wrap(helper.getWritableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public synchronized void close() {
        helper.close();
        wrapper = null;
    }

    /** One stand-in per open platform database, so callers see the same object each time. */
    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapper == null || wrapper.platformDatabase() != db) {
            wrapper = new SQLiteDatabase(db);
        }
        return wrapper;
    }
}
