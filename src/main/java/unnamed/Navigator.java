package unnamed;

/**
 * The flashcard reader's navigation state (its view model), handed to the reader presenter.
 */
public interface Navigator {
    /**
     * The position the reader opens at.
     */
    int getStartPosition();
}
