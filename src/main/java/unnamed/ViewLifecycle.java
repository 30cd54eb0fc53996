package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A page presenter that follows its page (the unit screen's exercises page): the page attaches it
 * and starts it, and it loads its content again on a refresh.
 */
public interface ViewLifecycle {
    boolean isRefreshing();

    /** Loads the page's content again. */
    void onRefresh();

    void attachActivity(FragmentActivity activity);

    default void attach(FragmentActivity activity) {
        attachActivity(activity);
    }

    default void start() {
        onRefresh();
    }
}
