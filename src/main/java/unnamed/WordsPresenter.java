package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

/**
 * Presenter of the words pager (LearningPresenter2), the unit activity's WordHost: the pager
 * (WordsFragment) and the word cards (through WordHost) call it.
 */
public interface WordsPresenter extends WordHost, FragmentPresenter, LifecycleAware {
    void attachView(WeakReference view);

    void setNavArgs(WordsViewModel args);

    void setupToolbar(Toolbar toolbar);

    boolean onMenuItemSelected(MenuItem item);

    boolean onBackPressed();

    /** The pager moved to page index. */
    void onPageSelected(int index);

    /** The word at index is shown. */
    void onPageChanged(int index);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /** Reloads the words' learning states (the pager's dots). */
    void reload();

    /** All the unit's words were played. */
    void onPlayAll();

    /** Dot position gets colour colorRes. */
    void onProgressChanged(int position, int colorRes);

    void setTitle(String title);

    boolean isPaused();

    SoundPlayer getSoundState();

    androidx.lifecycle.MutableLiveData getDisposables();

    ProgressListener getListener();

    @Override
    default SoundPlayer getDataSource() {
        return getSoundState();
    }

    /** Text from a word card goes to the player. */
    @Override
    default void onTextChanged(String text) {
        SoundPlayer player = getSoundState();
        if (player != null) {
            player.submitText(text);
        }
    }

    default void setViewModel(WordsViewModel args) {
        setNavArgs(args);
    }

    /** The pager keeps nothing running while paused. */
    @Override
    default void onPause() {
    }

    /** The pager's dots are attached. */
    default void onIndicatorAttached() {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    default boolean isMenuEnabled() {
        return true;
    }

    @Override
    default boolean isBusy() {
        return isPaused();
    }

    /** A graded word changes the dots. */
    @Override
    default WordHost.Callbacks getCallbacks() {
        return new WordHost.Callbacks() {
            @Override
            public void onEvaluationStarted() {
            }

            @Override
            public void onWordEvaluated(int wordId, int rating) {
                reload();
            }

            @Override
            public void onWordSkipped(int wordId) {
                reload();
            }

            @Override
            public void onProgressChanged() {
                reload();
            }
        };
    }
}
