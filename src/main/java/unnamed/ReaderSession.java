package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The flashcard reader's session (FlashcardsReviewPresenter): which cards are evaluated, which
 * remain and which failed, the counts in the reader's toolbar, and the next card to show.
 */
public interface ReaderSession {
    void attachActivity(FragmentActivity activity);

    /** The reader's view (a ToolbarContract), held weakly. */
    void setView(WeakReference view);

    void onCardAnswered(long id);

    void onRated(long id, int rating);

    void onCorrect();

    void refreshProgress();

    void reloadCards();

    /** Takes in cm (the graded card's progress, may be null) and moves on to the next card. */
    void showNextCard(LearningData cm);

    void showRemainingDialog();

    void showEvaluatedDialog();
}
