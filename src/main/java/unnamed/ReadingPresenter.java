package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarListener;

import java.lang.ref.WeakReference;

/**
 * Presenter of the unit screen's reading page (UnitSoundPresenter). The unit screen's presenter
 * and the reading page (ReadingFragment) call it by different names; the defaults hand those over.
 */
public interface ReadingPresenter {
    /** The tutorial's sound step. */
    void onSoundPermissionAction();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** The edit item: starts editing the reading. */
    void onStopSound();

    /** The play item: plays the reading when the book is open. */
    void onCheckLicense();

    SoundBarListener getSoundBarListener();

    void attachView(WeakReference view);

    void onResume();

    void onStart();

    void onStop2();

    void onAttachActivity(FragmentActivity activity);

    /** A tap on the reading's text. */
    void handleFlingAction();

    /** Ends editing without saving. */
    void stopPlaying();

    /** Saves the edited reading. */
    void onPauseSound();

    /** Deletes the edited reading. */
    void onPageStarted();

    /** Shows the sound bar in place of the page's buttons. */
    void resetControls();

    /** Shows or hides the translations. */
    void releaseAudio();

    boolean onBackPressed();

    /** Shows the reading again with the settings (back from the settings screen). */
    void stopPlaybackService();

    default void onButtonClicked() {
        handleFlingAction();
    }

    default void onEditCancel() {
        stopPlaying();
    }

    default void onEditSubmit() {
        onPauseSound();
    }

    default void onEditDelete() {
        onPageStarted();
    }

    default void onSoundClicked() {
        resetControls();
    }

    default void onTranslateClicked() {
        releaseAudio();
    }

    default void onStop() {
        onStop2();
    }

    default void onViewCreated(FragmentActivity activity) {
        onAttachActivity(activity);
    }
}
