package unnamed;

import android.os.Bundle;

/**
 * Presenter that is told about resume and restores its saved Bundle state.
 */
public interface StatefulView extends FragmentPresenter {
    void onResumed();

    void restoreState(Bundle bundle);

    /** The page shows (its fragment started): the item takes answers (onStop2 attaches it). */
    default void onViewStarted() {
        onStop2();
    }

    /** The page is hidden (its fragment stopped): the item takes no answers (onStart detaches it). */
    default void onViewStopped() {
        onStart();
    }
}
