package unnamed;

/**
 * The flashcard reader's navigation state (its arguments), handed to the reader presenter.
 */
public interface Navigator {
    /**
     * The card the reader opens at, or -1 for the first one.
     */
    long getFlashcardId();
}
