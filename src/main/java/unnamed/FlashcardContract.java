package unnamed;

/**
 * The flashcard screen's shared state, as the screens around it read it.
 */
public interface FlashcardContract {
    interface StateHolder {
        FlashcardDataModel getCurrentFlashcard();

        void setFlashcard(FlashcardDataModel flashcard);
    }
}
