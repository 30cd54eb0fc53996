package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Reads the user's own data for the screens that list it, from the card database (cards_db).
 */
public final class DataRepository {
    public static final Companion Companion = new Companion();

    private final Context context;

    private DataRepository(Context context) {
        this.context = context;
    }

    /**
     * Every own flashcard, with its progress.
     */
    public final List loadFlashcards() {
        return AppDatabase.instance.getDao(this.context).getAllSessions();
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
