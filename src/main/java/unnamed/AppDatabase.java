package unnamed;

import android.content.Context;

/**
 * Access to the user's learning database "cards_db" (CardDatabase): one open helper per process,
 * made with the application context on first use. Callers that only need the queries take it as a
 * PerfEventDao.
 */
public final class AppDatabase {
    public static final AppDatabase instance = new AppDatabase();
    public static final AppDatabase INSTANCE = instance;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private static CardDatabase database;

    private AppDatabase() {
    }

    public static synchronized CardDatabase getDatabase(Context context) {
        if (database == null) {
            database = new CardDatabase(context.getApplicationContext());
        }
        return database;
    }

    public static PerfEventDao getDao(Context context) {
        return getDatabase(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final CardDatabase getDatabase(Context context) {
            return AppDatabase.getDatabase(context);
        }

        public final CardDatabase getInstance(Context context) {
            return AppDatabase.getDatabase(context);
        }

        public final PerfEventDao getDao(Context context) {
            return AppDatabase.getDatabase(context);
        }
    }
}
