// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException, whose native library can't load
// on the JVM. The stand-in SQLiteDatabase turns the platform's SQLiteException into this one; it
// extends the platform's class, so a catch of either kind sees it.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException() {
        super();
    }

    public SQLiteException(String error) {
        super(error);
    }

    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }

    /** The given platform exception as this type (itself when it already is one). */
    static SQLiteException from(android.database.sqlite.SQLiteException e) {
        if (e instanceof SQLiteException) {
            return (SQLiteException) e;
        }
        return new SQLiteException(e.getMessage(), e);
    }
}
