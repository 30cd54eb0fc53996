package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

/**
 * Presenter of a book's units list (UnitWordPresenter): the rows call onItemSelected and the audio
 * calls; the screen calls the rest (it names three of them differently: see the defaults).
 */
public interface UnitsPresenter extends FragmentPresenter {
    /** A unit row was tapped; wordId -1 opens the unit without a word. */
    void onItemSelected(int unitId, int wordId);

    /** The unit's audio is to be downloaded. */
    void onAudioRequested(int unitId);

    boolean isWordDownloaded(int unitId);

    boolean onMenuItemSelected(MenuItem item);

    void cancelDownload();

    void onDestroy();

    /** The screen's arguments: book_id, unit_id and word_id to open at once. */
    void restoreArguments(Bundle data);

    default void cancelProgress() {
        cancelDownload();
    }

    default void handleArguments(Bundle data) {
        restoreArguments(data);
    }

    default void bindActivity(FragmentActivity activity) {
        attachActivity(activity);
    }
}
