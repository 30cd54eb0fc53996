package unnamed;

/**
 * The flashcards review screen (FlashcardsReviewFragment) as its session, FlashcardReviewPresenter,
 * sees it: the toolbar screen with its counts, messages and progress.
 */
public interface FlashcardReviewView extends ToolbarHost, DialogHelper2 {
    void showLoading(boolean loading);

    /** Cards still to answer (the secondary count). */
    default void setRemainCount(int count) {
        setSecondaryText(count);
    }

    /** Cards answered wrongly and to repeat (the primary count). */
    default void setRepeatCount(int count) {
        setPrimaryText(count);
    }

    /** Nothing (more) to show: the review closes, as the word review does. */
    default void showEmptyState() {
        finishActivity();
    }
}
