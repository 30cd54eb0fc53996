package unnamed;

/**
 * Which parts of the user's data a reset (or a restore from a backup) covers: learning progress
 * with its statistics, bookmarks, edited words and readings, and own flashcards.
 */
public final class ResetOptions {
    public static final Companion Companion = new Companion();

    private final boolean restoreCards;
    private final boolean restoreBookmarks;
    private final boolean restoreEditedCards;
    private final boolean restoreFlashcards;

    public ResetOptions(boolean restoreCards, boolean restoreBookmarks, boolean restoreEditedCards, boolean restoreFlashcards) {
        this.restoreCards = restoreCards;
        this.restoreBookmarks = restoreBookmarks;
        this.restoreEditedCards = restoreEditedCards;
        this.restoreFlashcards = restoreFlashcards;
    }

    public final boolean shouldRestoreCards() {
        return this.restoreCards;
    }

    public final boolean shouldRestoreBookmarks() {
        return this.restoreBookmarks;
    }

    public final boolean shouldRestoreEditedCards() {
        return this.restoreEditedCards;
    }

    public final boolean shouldRestoreFlashcards() {
        return this.restoreFlashcards;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Everything included.
         */
        public final ResetOptions getDefault() {
            return new ResetOptions(true, true, true, true);
        }
    }
}
