package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * The unit activity's presenter: it reads the unit to show from the intent, follows the
 * activity's lifecycle for the sound service, and gives the word fragments their WordHost.
 */
public interface PlayerHostRef extends PlayerHost {
    void handleIntent(Intent intent);

    void register(FragmentActivity activity);

    void unregister(FragmentActivity activity);

    void onStart(Context context);

    void onStop(Context context);

    void onPause();

    /**
     * The activity is being left with its exit animation.
     */
    void onExit();

    /**
     * The WordHost of the unit's word fragments, or null while there is none.
     */
    WordHost getWordHost();

    /** Presenter of the unit screen (UnitFragment and its pages). */
    UnitPresenter getUnitPresenter();

    /** Opens book's unit in the words pager at word index (the player went on to another unit). */
    void showLesson(int book, int unit, int index, boolean animate);

    /** Whether a back press in the words pager leaves the activity. */
    default boolean shouldFinish() {
        return false;
    }

    /** The unit's learning data changed. */
    default void notifyChanged(boolean changed) {
    }
}
