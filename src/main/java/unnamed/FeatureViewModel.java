package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A screen's view model that outlives configuration changes and keeps the review list's
 * DelegateHolder; when the screen is finished for good the holder's delegate is destroyed.
 */
public final class FeatureViewModel extends ViewModel {
    private final DelegateHolder holder = new DelegateHolder();
    private FlashcardCardState cardState;

    public final DelegateHolder getHolder() {
        return this.holder;
    }

    /** The flashcards review of this screen (FlashcardsReviewFragment), made on first use. */
    public final FlashcardCardState getCardState() {
        if (this.cardState == null) {
            this.cardState = new FlashcardCardState();
        }
        return this.cardState;
    }

    @Override
    protected void onCleared() {
        this.holder.destroy();
        if (this.cardState != null) {
            this.cardState.clear();
        }
    }
}
