package unnamed;

/**
 * Gives the flashcard screen's state.
 */
public interface FlashcardViewModel {
    FlashcardState getState();
}
