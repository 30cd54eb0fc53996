package unnamed;

/**
 * The flashcards review kept in the review screen's view model (FeatureViewModel), so the session
 * outlives the fragment: its state is one FlashcardReviewPresenter.
 */
public final class FlashcardCardState implements FlashcardViewModel {
    private final FlashcardReviewPresenter session = new FlashcardReviewPresenter();

    @Override
    public FlashcardState getState() {
        return session;
    }

    /** The view model is cleared: the session's pending work is dropped. */
    public void clear() {
        session.onDestroy();
    }
}
