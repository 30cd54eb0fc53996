/*
 * Keeps on/off flags and one text value as key/value rows in an encrypted "info" table, reading
 * through DatabaseKt.queryEncrypted and writing by update-or-insert. Flags are addressed by an
 * index into KEYS, and index 0 acts as a master flag: once it is set, getFlagStates reports every
 * flag as on and checkAndGrant returns true. checkAndGrant sets that master flag when
 * PermissionHelper reports that all permissions for the unlocked units are held, and hasAccess
 * combines it with one single flag. Writes that receive a null Context use an already created
 * DatabaseHelper and do nothing if there is none.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class InfoStore {

    /**
     * Single shared instance; Companion refers to the same object.
     */
    public static final InfoStore INSTANCE = new InfoStore();
    public static final InfoStore Companion = INSTANCE;

    /**
     * The positions matter: index 1 is the key column used in every WHERE clause, column 2 is read
     * as the int value and column 3 as the text value.
     */
    private static final String[] INFO_COLUMNS = {"_id", "key", "value", "textValue"};

    private static final String[] TICKET_COLUMNS = {"ticket_id", "subject", "ticket_state", "created_time", "last_timestamp", "messages_json", "is_read"};

    /**
     * Seven flag keys: index 0 is the master flag, and indexes 1 to 6 feed the six entries
     * returned by getFlagStates.
     */
    private static final String[] KEYS = {"fEppQbuOHSHb", "lBDcBmxcSXAu", "vdxNUk4oXBgL", "i9CPkE6GPTR9", "V8dtK3Ud3C5Y", "CEEOqNcAGcDY", "QKsEj0hZjtA3"};

    private InfoStore() {
    }

    /**
     * Returns the textValue of the first row with this key, or null when no row matches. The
     * cursor is closed on both the normal and the exception path.
     */
    private final String getTextValue(SQLiteDatabase sQLiteDatabase, String str) {
        Cursor cursorQueryEncrypted = DatabaseKt.queryEncrypted(sQLiteDatabase, "info", INFO_COLUMNS[1] + " = ?", new String[]{str}, INFO_COLUMNS);
        String string;
        try {
            // The result of moveToFirst is ignored, and the count check below is what keeps an
            // empty cursor from being read.
            cursorQueryEncrypted.moveToFirst();
            string = cursorQueryEncrypted.getCount() > 0 ? cursorQueryEncrypted.getString(3) : null;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursorQueryEncrypted, th);
            }
        }
        CloseableKt.closeFinally(cursorQueryEncrypted, null);
        return string;
    }

    /**
     * Kotlin default-argument bridge: when bit 2 is set in the mask i2, context is replaced by
     * null, so setFlag falls back to an existing DatabaseHelper. The obj argument is never read.
     */
    public static void setFlagDefaults(InfoStore infoStore, int i, Context context, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            context = null;
        }
        infoStore.setFlag(i, context);
    }

    /**
     * Picks the database from the context, or from an existing helper when context is null, and
     * then upserts the row. For example, setFlag(3, ctx) stores key KEYS[3], value 1 and textValue
     * "".
     */
    private final void saveValue(Context context, String str, int i, String str2) {
        SQLiteDatabase writableDatabase;
        if (context != null) {
            writableDatabase = DatabaseHelper.Companion.getInstance(context).getWritableDatabase(context);
        } else {
            DatabaseHelper instanceOrNull = DatabaseHelper.Companion.getInstanceOrNull();
            writableDatabase = instanceOrNull != null ? instanceOrNull.getWritableDatabase(null) : null;
        }
        if (writableDatabase == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", str);
        contentValues.put("value", Integer.valueOf(i));
        contentValues.put("textValue", str2);
        // The query only tests whether the key exists. If it does, update rewrites every row with
        // that key; if not, a new row is inserted.
        Cursor cursorQueryEncrypted = DatabaseKt.queryEncrypted(writableDatabase, "info", INFO_COLUMNS[1] + " = ?", new String[]{str}, INFO_COLUMNS);
        try {
            if (cursorQueryEncrypted.getCount() > 0) {
                writableDatabase.update("info", contentValues, INFO_COLUMNS[1] + " = ?", new String[]{str});
            } else {
                writableDatabase.insert("info", null, contentValues);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseableKt.closeFinally(cursorQueryEncrypted, th);
                throw th2;
            }
        }
        CloseableKt.closeFinally(cursorQueryEncrypted, null);
    }

    /**
     * Same upsert as saveValue, but on a database the caller supplies, so resetAll can run all its
     * writes inside one transaction.
     */
    private final void storeValueInDb(SQLiteDatabase sQLiteDatabase, String str, int i, String str2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", str);
        contentValues.put("value", Integer.valueOf(i));
        contentValues.put("textValue", str2);
        Cursor cursorQueryEncrypted = DatabaseKt.queryEncrypted(sQLiteDatabase, "info", INFO_COLUMNS[1] + " = ?", new String[]{str}, INFO_COLUMNS);
        try {
            if (cursorQueryEncrypted.getCount() > 0) {
                sQLiteDatabase.update("info", contentValues, INFO_COLUMNS[1] + " = ?", new String[]{str});
            } else {
                sQLiteDatabase.insert("info", null, contentValues);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseableKt.closeFinally(cursorQueryEncrypted, th);
                throw th2;
            }
        }
        CloseableKt.closeFinally(cursorQueryEncrypted, null);
    }

    /**
     * True only when the stored int is exactly 1. A missing row yields -1 from getIntValue and
     * counts as off. i must be between 0 and 6, or the KEYS lookup throws.
     */
    public final boolean isEnabled(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        SQLiteDatabase writableDatabase = DatabaseHelper.Companion.getInstance(context).getWritableDatabase(context);
        return writableDatabase != null && getIntValue(writableDatabase, KEYS[i]) == 1;
    }

    /**
     * Returns six booleans in KEYS order from index 1 to 6. It returns all true when the master
     * flag is set, and all false when no database is available.
     */
    public final List<Boolean> getFlagStates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SQLiteDatabase writableDatabase = DatabaseHelper.Companion.getInstance(context).getWritableDatabase(context);
        if (isEnabled(context, 0)) {
            return CollectionsKt.listOf(new Boolean[]{true, true, true, true, true, true});
        }
        List<Boolean> listAsList = CollectionsKt.listOf(new Boolean[]{false, false, false, false, false, false});
        Ref.ObjectRef flagsHolder = new Ref.ObjectRef();
        flagsHolder.element = listAsList;
        if (writableDatabase == null) {
            return listAsList;
        }
        // All six reads run in one transaction. setTransactionSuccessful is called before
        // returning, and endTransaction always runs in finally.
        writableDatabase.beginTransaction();
        try {
            ArrayList arrayList = new ArrayList(6);
            int i = 0;
            // The first key is the master flag; the six following keys are read here
            while (i < 6) {
                // i + 1 skips the master key, so on the first pass (i = 0) KEYS[1] is read into
                // list position 0.
                String str = KEYS[i + 1];
                i++;
                Cursor cursor = DatabaseKt.queryEncrypted$default(writableDatabase, "info", "key = ?", new String[]{str}, null, 8, null);
                boolean isSet;
                try {
                    cursor.moveToFirst();
                    // Column 2 is the stored int, as in getIntValue. A missing row, or any value
                    // other than 1, yields false.
                    isSet = cursor.getCount() > 0 && cursor.getInt(2) == 1;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                arrayList.add(Boolean.valueOf(isSet));
            }
            flagsHolder.element = arrayList;
            Unit kotlinUnit = Unit.INSTANCE;
            writableDatabase.setTransactionSuccessful();
            return (List) flagsHolder.element;
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Returns "" instead of null when there is no database or no stored row.
     */
    public final String getStoredItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SQLiteDatabase writableDatabase = DatabaseHelper.Companion.getInstance(context).getWritableDatabase(context);
        String textValue = writableDatabase != null ? getTextValue(writableDatabase, "5hnT3IQYUqhj") : null;
        return textValue != null ? textValue : "";
    }

    /**
     * Returns the int value of the row with this key, or -1 when no row exists.
     */
    public final int getIntValue(SQLiteDatabase sQLiteDatabase, String key) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Cursor cursorQueryEncrypted = DatabaseKt.queryEncrypted(sQLiteDatabase, "info", INFO_COLUMNS[1] + " = ?", new String[]{key}, INFO_COLUMNS);
        int i;
        try {
            cursorQueryEncrypted.moveToFirst();
            i = cursorQueryEncrypted.getCount() > 0 ? cursorQueryEncrypted.getInt(2) : -1;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursorQueryEncrypted, th);
            }
        }
        CloseableKt.closeFinally(cursorQueryEncrypted, null);
        return i;
    }

    /**
     * Once the permission check passes, the master flag is saved, so later calls return true
     * without checking permissions again.
     */
    public final boolean checkAndGrant(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isEnabled(context, 0)) {
            return true;
        }
        boolean granted = PermissionHelper.INSTANCE.hasAllPermissions(ContextExtensionsKt.getUnlockedUnits(context));
        if (granted) {
            setFlag(0, context);
        }
        return granted;
    }

    /**
     * Short-circuits on checkAndGrant, which may write the master flag as a side effect before the
     * single flag i is ever read.
     */
    public final boolean hasAccess(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        return checkAndGrant(context) || isEnabled(context, i);
    }

    /**
     * Rows are overwritten with value 0 and textValue "" rather than deleted. Doing all seven
     * writes in one transaction means an exception partway through rolls back the whole reset.
     */
    public final void resetAll(Context context) {
        SQLiteDatabase writableDatabase;
        if (context != null) {
            writableDatabase = DatabaseHelper.Companion.getInstance(context).getWritableDatabase(context);
        } else {
            DatabaseHelper instanceOrNull = DatabaseHelper.Companion.getInstanceOrNull();
            writableDatabase = instanceOrNull != null ? instanceOrNull.getWritableDatabase(null) : null;
        }
        if (writableDatabase == null) {
            return;
        }
        writableDatabase.beginTransaction();
        try {
            // Resets every key in KEYS, including the master flag, but leaves the items row
            // untouched.
            for (int i = 0; i < 7; i++) {
                storeValueInDb(writableDatabase, KEYS[i], 0, "");
            }
            Unit kotlinUnit = Unit.INSTANCE;
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Always writes 1. Within this class, only resetAll turns flags back to 0.
     */
    public final void setFlag(int i, Context context) {
        saveValue(context, KEYS[i], 1, "");
    }

    /**
     * The JSON goes into textValue and the int column is set to 0. A null context falls back to an
     * existing helper, or the call is skipped.
     */
    public final void saveItems(Context context, String itemsJson) {
        Intrinsics.checkNotNullParameter(itemsJson, "itemsJson");
        saveValue(context, "5hnT3IQYUqhj", 0, itemsJson);
    }
}
