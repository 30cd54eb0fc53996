package unnamed;

/**
 * What the flashcard screen asks its router to do with a card (by id).
 */
public abstract class FlashcardAction {
    private final long id;

    private FlashcardAction(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Open the card for editing.
     */
    public static final class Edit extends FlashcardAction {
        public Edit(long id) {
            super(id);
        }
    }

    /**
     * Hide the card.
     */
    public static final class Hide extends FlashcardAction {
        public Hide(long id) {
            super(id);
        }
    }
}
