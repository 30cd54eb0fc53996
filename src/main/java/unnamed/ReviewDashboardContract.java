package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

/**
 * Presenter of the main screen's toolbar and bottom bar (ReviewDashboardPresenter), as
 * MainFragment uses it.
 */
public interface ReviewDashboardContract extends FragmentPresenter {

    /** Selects the Profile tab (avatar click). */
    void hideLoading();

    /** Handles a bottom bar tab; true when the tab becomes selected. */
    boolean onMenuItemSelected(MenuItem item);

    /** The toolbar action button. */
    void refreshContent();

    void onEvent(Context context, Event event);

    void onResume(FragmentActivity activity);

    /** True when a back press was consumed by the current tab or its navigation. */
    boolean shouldInterceptBack();
}
