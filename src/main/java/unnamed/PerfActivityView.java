/*
 * Screen contract that combines both presenter roles with activity hooks: refresh, forwarded
 * results and menu clicks, tab selection, and an injected navigator and toolbar.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

public interface PerfActivityView extends FragmentPresenter, Presenter {
    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onMenuItemSelected(MenuItem item);

    /**
     * A WeakReference lets the listener be garbage-collected even while the view holds it.
     */
    void setListener(WeakReference listener);

    void selectTab(int position);

    void setNavigator(Navigator navigator);

    void setToolbar(Toolbar toolbar);

    void hideProgress();
}
