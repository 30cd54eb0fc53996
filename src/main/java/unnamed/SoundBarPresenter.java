package unnamed;

import android.os.Bundle;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarListener;

/**
 * Presenter of one word card (WordPlaybackPresenter): the card (WordFragment), its parts and its
 * data call it, each by its own names; the defaults hand them over.
 */
public interface SoundBarPresenter extends FragmentPresenter, LifecycleListener {
    /** Reads the card's word ("word_Data") and whether to play it at once ("play_sound"). */
    void onRestoreState(Bundle bundle);

    void onPause();

    void onResume();

    /** The card is shown. */
    void onViewShown();

    SoundBarListener getSoundBarListener();

    CardActionListener getCardActionListener();

    /** Opens the word's editor; true. */
    boolean onBackPressed();

    void requestPlaybackFromStart(boolean enabled);

    void requestPlaybackAtScore(boolean enabled);

    void requestPlaybackAtAttempts(boolean enabled);

    boolean requestPlaybackIdle(boolean enabled);

    /** Plays the word. */
    void onOther();

    /** The show-answer button. */
    void onDetach();

    /** The listen button. */
    void onDetached();

    void onWordSelected(String word);

    void onTextChanged(String text);

    /** The tutorial's step: plays the word's definition. */
    @Override
    default void onPause2() {
        requestPlaybackAtScore(true);
    }

    default void init(Bundle bundle) {
        onRestoreState(bundle);
    }

    default void playAll(boolean enabled) {
        requestPlaybackIdle(enabled);
    }

    default void playWord(boolean enabled) {
        requestPlaybackFromStart(enabled);
    }

    default void playDefinition(boolean enabled) {
        requestPlaybackAtScore(enabled);
    }

    default void playExample(boolean enabled) {
        requestPlaybackAtAttempts(enabled);
    }

    default CardActionListener getButtonsClickListener() {
        return getCardActionListener();
    }

    default SoundBarListener getEventListener() {
        return getSoundBarListener();
    }

    default void onTitleClick() {
        onOther();
    }

    default void onSecondCardClick() {
        onDetach();
    }

    default void onCardClick() {
        onDetached();
    }

    /** A long tap on the note opens the word's editor. */
    default boolean onNoteLongClick() {
        return onBackPressed();
    }

    default void translate(String word) {
        onWordSelected(word);
    }

    default void translateWord(String word) {
        onWordSelected(word);
    }

    default void speak(String text) {
        onTextChanged(text);
    }

    default void speakWord(String text) {
        onTextChanged(text);
    }
}
