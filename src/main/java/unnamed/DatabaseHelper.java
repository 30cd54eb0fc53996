package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds the one open connection to the word database "thPL29G" (WordDatabase). The first request
 * fills a missing database file from the bundled copy (WordDatabase.ensureDatabase) and opens it
 * with CipherKeyProvider's password; release() closes it again, before the file is deleted or
 * replaced.
 */
public final class DatabaseHelper {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private static DatabaseHelper instance;

    private final Context context;
    private SQLiteDatabase database;

    private DatabaseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public final WordDatabase getWordDatabase() {
        return WordDatabase.companion.getDatabase(context);
    }

    /**
     * The open database, or null when it can't be opened (the error is logged). A null context
     * means the context this helper was made with.
     */
    public final synchronized SQLiteDatabase getDb(Context context) {
        if (database == null) {
            Context ctx = context != null ? context.getApplicationContext() : this.context;
            try {
                WordDatabase wordDatabase = getWordDatabase();
                wordDatabase.ensureDatabase(ctx);
                database = wordDatabase.getWritableDatabase(CipherKeyProvider.getPassword());
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
                database = null;
            }
        }
        return database;
    }

    public final SQLiteDatabase getWritableDatabase(Context context) {
        return getDb(context);
    }

    /** Closes the connection and forgets this helper; the next request opens the file again. */
    public final void release() {
        synchronized (this) {
            database = null;
            getWordDatabase().close();
        }
        synchronized (Companion) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized DatabaseHelper getInstance(Context context) {
            if (instance == null) {
                instance = new DatabaseHelper(context);
            }
            return instance;
        }

        public final DatabaseHelper getHelper(Context context) {
            return getInstance(context);
        }

        /** The helper if one has been made, else null. */
        public final synchronized DatabaseHelper getInstanceOrNull() {
            return instance;
        }

        public final DatabaseHelper getInstance() {
            return getInstanceOrNull();
        }

        public final synchronized boolean hasInstance() {
            return instance != null;
        }
    }
}
