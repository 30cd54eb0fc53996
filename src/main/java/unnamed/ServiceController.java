package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The reading's text as the reading page's presenter holds it (WordContentPresenter): it loads
 * the reading of a unit and shows it with its translation.
 */
public interface ServiceController {
    /** Loads and shows the reading of book's unit. */
    void attach(FragmentActivity activity, int book, int unit);

    /** Loads the unit's word list again and shows the reading. */
    void reload(Context context);

    /** Shows the reading again (settings may have changed). */
    void refresh();

    /** Shows or hides the translations. */
    void toggleContent();

    /** The reading shown, or null before it is loaded. */
    EntryModel getSelection();

    default void init(FragmentActivity activity, int book, int unit) {
        attach(activity, book, unit);
    }

    default void bindContext(Context context) {
        reload(context);
    }

    default void stopService() {
        refresh();
    }

    default void stopAudio() {
        toggleContent();
    }

    default EntryModel getEntry() {
        return getSelection();
    }
}
