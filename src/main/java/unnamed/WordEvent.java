package unnamed;

/**
 * What a word screen tells the word cards it shows (through WordHost.getSubscriptions); events
 * for one word carry that word's code.
 */
public abstract class WordEvent {
    private WordEvent() {
    }

    /**
     * Bookmark or unbookmark the word.
     */
    public static final class ToggleBookmark extends WordEvent {
        private final int code;

        public ToggleBookmark(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Hide or show the word's evaluation buttons.
     */
    public static final class ToggleHide extends WordEvent {
        private final int code;

        public ToggleHide(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * The settings changed: every card shows itself again.
     */
    public static final class Refresh extends WordEvent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }
    }

    /**
     * The word is shown (the pager moved to it): its card may play it.
     */
    public static final class ShowRequest extends WordEvent {
        private final int code;

        public ShowRequest(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Edit the word (the edit item of the pager and of the review).
     */
    public static final class ShowRequestAlt extends WordEvent {
        private final int code;

        public ShowRequestAlt(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
