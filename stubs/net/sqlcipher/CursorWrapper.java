// Stand-in for SQLCipher's net.sqlcipher.CursorWrapper, whose native library can't load on the
// JVM: wraps a platform cursor from android.database.sqlite as a net.sqlcipher.Cursor.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {
    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
