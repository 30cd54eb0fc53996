package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A flashcards review session (FlashcardReviewPresenter): the due cards of book 7, one at a time.
 * It is the state of the review screen's FlashcardPresenter (FlashcardState) and hears the grades
 * of the card page (FlashcardSession.SessionListener); the defaults below give it those names.
 */
public interface FlashcardReviewContract extends FlashcardState, FlashcardSession.SessionListener, CardNavigation {
    /** The card to show; each new value opens it. */
    MutableLiveData getDisposables();

    void onCardLearned(long cardId);

    void onAttach(FragmentActivity activity);

    void deleteCurrentCard();

    void onAnswer(long cardId, int quality);

    FlashcardDataModel getFlashcardData();

    void onFlashcardChanged(FlashcardDataModel flashcardData);

    void reviewRemaining();

    void reviewRepeated();

    void onPause();

    void onDestroy();

    @Override
    default LiveData getOpenFlashcardEvent() {
        return getDisposables();
    }

    @Override
    default void attach(FragmentActivity activity) {
        onAttach(activity);
    }

    /** The delete of the card shown was confirmed. */
    @Override
    default void onConfirmed() {
        deleteCurrentCard();
    }

    @Override
    default FlashcardDataModel getCurrentFlashcard() {
        return getFlashcardData();
    }

    @Override
    default void setFlashcard(FlashcardDataModel flashcard) {
        onFlashcardChanged(flashcard);
    }

    /** The primary count's button: the cards to repeat. */
    @Override
    default void setupMenu() {
        reviewRepeated();
    }

    /** The secondary count's button: the cards remaining. */
    @Override
    default void clearMenu() {
        reviewRemaining();
    }

    @Override
    default void onBeforeAnswer() {
        onPause();
    }

    @Override
    default void onCardAnswered(long id, int grade) {
        onAnswer(id, grade);
    }

    @Override
    default void onCardReset(long id) {
        onCardLearned(id);
    }

    /** The graded card's progress is stored: the next card follows. */
    @Override
    default void onCardChanged(LearningData card) {
        onCardSelected(card);
    }
}
