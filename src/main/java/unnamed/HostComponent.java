package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen-level presenter that its activity attaches in onCreate and detaches in onDestroy, and
 * that hands the word fragments of that screen their WordHost.
 */
public interface HostComponent {
    void attach(FragmentActivity activity);

    void detach(FragmentActivity activity);

    WordHost getListener();
}
