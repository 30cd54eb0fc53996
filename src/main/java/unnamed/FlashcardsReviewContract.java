package unnamed;

/**
 * FlashcardsReviewFragment as both its controller (FlashcardPresenter, the review screen's) and the
 * session (FlashcardReviewPresenter) use it.
 */
public interface FlashcardsReviewContract extends FlashcardHostView, FlashcardReviewView {
    void setLoading(boolean loading);

    @Override
    default void showLoading(boolean loading) {
        setLoading(loading);
    }

    /** The Up arrow is always shown (ToolbarFragment). */
    @Override
    default void showBackButton(boolean show) {
    }

    @Override
    default void close() {
        finishActivity();
    }
}
