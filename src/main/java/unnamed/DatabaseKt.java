/*
 * Helpers written as extension functions, with the receiver as the first parameter. They copy a
 * bundled asset into the app's database path, delete or check such files, and run queries that set
 * only table, columns, selection and arguments, on platform SQLite and on SQLCipher databases. The
 * $default methods are Kotlin's default-argument bridges: a set bit in the mask marks an omitted
 * argument, which then becomes null.
 */
package unnamed;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DatabaseKt {

    public static final void copyFromAssets(Context context, String
            dbName) throws IOException {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        // The asset stream is opened before the target file. Each stream is closed by
        // closeFinally, which attaches any close failure as suppressed to an error already being
        // thrown.
        InputStream open = context.getAssets().open(dbName);
        try {
            File databasePath = context.getDatabasePath(dbName);
            File parentFile = databasePath.getParentFile();
            // Creates any missing parent directories so the output stream can open the file.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            Intrinsics.checkNotNull(databasePath);
            // A database file that already has this name is overwritten, not appended to.
            FileOutputStream fileOutputStream = new FileOutputStream(databasePath);
            try {
                Intrinsics.checkNotNull(open);
                // Copies in 8192-byte chunks until the asset stream ends.
                ByteStreamsKt.copyTo(open, fileOutputStream, 8192);
            } catch (Throwable copyError) {
                CloseableKt.closeFinally(fileOutputStream, copyError);
                throw copyError;
            }
            CloseableKt.closeFinally(fileOutputStream, (Throwable) null);
        } catch (Throwable error) {
            CloseableKt.closeFinally(open, error);
            throw error;
        }
        CloseableKt.closeFinally(open, (Throwable) null);
    }

    public static final void deleteDatabase(Context context, String
            dbName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        // Tries the platform deleteDatabase first. The file is deleted directly only when that
        // call returns false for an existing file, and the result of that delete is ignored.
        if (databaseExists(context, dbName) && !context.deleteDatabase(dbName)) {
            context.getDatabasePath(dbName).delete();
        }
    }

    public static final boolean databaseExists(Context context, String
            dbName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        return context.getDatabasePath(dbName).exists();
    }

    /**
     * Runs the query with no grouping, having or ordering; a null columns array selects every
     * column.
     */
    public static final Cursor query2(SQLiteDatabase database, String table, String selection, String[] selectionArgs, String[] columns) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(selectionArgs, "selectionArgs");
        return database.query(table, columns, selection, selectionArgs, (String) null, (String) null, (String) null);
    }

    /**
     * Same query on an SQLCipher database. Unlike query2, only database and table are null-checked
     * here, so selection and args may be null.
     */
    public static final net.sqlcipher.Cursor queryEncrypted(net.sqlcipher.database.SQLiteDatabase database, String table, String
            selection, String[] selectionArgs, String[] columns) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(table, "table");
        net.sqlcipher.Cursor query = database.query(table, columns, selection, selectionArgs, (String) null, (String) null, (String) null);
        Intrinsics.checkNotNullExpressionValue(query, "query(...)");
        return query;
    }

    /**
     * Bit 8 of the mask flags columns as omitted. For example, mask 8 turns the call into
     * query2(database, table, selection, selectionArgs, null), which returns all columns.
     */
    public static Cursor query2$default(SQLiteDatabase database, String table, String selection, String[] selectionArgs, String[] columns, int mask, Object marker) {
        if ((mask & 8) != 0) {
            columns = (String[])null;
        }

        return query2(database, table, selection, selectionArgs, columns);
    }

    public static net.sqlcipher.Cursor queryEncrypted$default(net.sqlcipher.database.SQLiteDatabase database, String table, String selection, String[] selectionArgs, String[] columns, int mask, Object marker) {
        if ((mask & 8) != 0) {
            columns = (String[])null;
        }

        return queryEncrypted(database, table, selection, selectionArgs, columns);
    }

    /**
     * Returns every row of the table; a null columns array means all columns.
     */
    public static final Cursor queryAll(SQLiteDatabase database, String table, String[]
            columns) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(table, "table");
        return database.query(table, columns, (String) null, (String[]) null, (String) null, (String) null, (String) null);
    }

    public static Cursor queryAll$default(SQLiteDatabase database, String table, String[] columns, int mask, Object marker) {
        // Bit 2 of the mask flags columns as omitted, which sets it to null.
        if ((mask & 2) != 0) {
            columns = (String[])null;
        }

        return queryAll(database, table, columns);
    }
}
