// Stand-in for SQLCipher's net.sqlcipher.Cursor, whose native library can't load on the JVM: the
// cursor type that the stand-in SQLiteDatabase hands back. It is the platform's Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
