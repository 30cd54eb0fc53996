package unnamed;

/**
 * The flashcard list presenter: list screen actions plus the row actions.
 */
public interface FlashcardListContract extends FlashcardListActions, FlashcardActions {
}
