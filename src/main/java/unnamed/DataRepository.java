package unnamed;

import android.content.Context;

import java.util.List;

/**
 * One card database (cards_db) for the whole app, created on first use with the application
 * context.
 */
public final class DataRepository {
    public static final Companion Companion = new Companion();

    private final CardDatabase database;

    private DataRepository(Context context) {
        this.database = new CardDatabase(context);
    }

    public final CardDatabase getDatabase() {
        return this.database;
    }

    /**
     * Every own flashcard, with its progress.
     */
    public final List loadFlashcards() {
        return this.database.getAllSessions();
    }

    public static final class Companion {
        private DataRepository instance;

        private Companion() {
        }

        public final synchronized DataRepository getInstance(Context context) {
            if (this.instance == null) {
                this.instance = new DataRepository(context.getApplicationContext());
            }
            return this.instance;
        }
    }
}
