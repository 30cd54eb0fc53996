package unnamed;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * What a word card's presenter asks of the screen it sits in (the review list or a unit): word
 * events go out through getSubscriptions, and text, search, translation and sound requests come in.
 */
public interface WordHost {
    void finishWithMessage(int messageId);

    void onSearch(String search);

    /**
     * The WordEvents of this screen; word presenters observe it.
     */
    MutableLiveData getSubscriptions();

    void launchForResult(Intent intent);

    void onTranslate(String translation);

    void copyText(String text, boolean needMessage);

    void onTextChanged(String text);

    SoundPlayer getDataSource();

    int getCurrentPosition();

    boolean isMenuEnabled();

    /** What a word card's grader tells the screen: the word was graded or skipped. */
    interface Callbacks {
        void onEvaluationStarted();

        void onWordEvaluated(int wordId, int rating);

        void onWordSkipped(int wordId);

        void onProgressChanged();
    }

    /** The screen's grading callbacks, or null. */
    default Callbacks getCallbacks() {
        return null;
    }

    /** True in the review (graded words go on to the next one). */
    default boolean isReviewMode() {
        return false;
    }

    /** True while the screen is busy (no tips are shown). */
    default boolean isBusy() {
        return false;
    }

    /* The names the word card's presenter uses. */

    default SoundPlayer getSoundPlayer() {
        return getDataSource();
    }

    default LiveData getEventsData() {
        return getSubscriptions();
    }

    default void submitText(String text) {
        onTextChanged(text);
    }

    /** A word tapped on a card is translated. */
    default void selectWord(String word) {
        onTranslate(word);
    }
}
