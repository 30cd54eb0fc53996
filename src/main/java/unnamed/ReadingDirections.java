package unnamed;

/**
 * Directions from the reading page.
 */
public final class ReadingDirections {
    public static final Companion Companion = new Companion();

    private ReadingDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** To book's unit (its reading page when showContent). */
        public NavigationTarget actionToReading(int book, int unit, int wordId, boolean showContent) {
            return new NavigationTarget(book, unit, wordId, showContent);
        }
    }
}
