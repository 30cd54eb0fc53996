package unnamed;

import java.lang.ref.WeakReference;

/**
 * The reading page's presenter as the reading's editor (EntryEditPresenter) sees it.
 */
public interface ViewHost {
    /** The reading page's view. */
    WeakReference getWeakView();

    /** Reloads the reading (the edit changed). */
    void releaseContext();

    default WeakReference getViewRef() {
        return getWeakView();
    }

    default void onDraftChanged() {
        releaseContext();
    }
}
