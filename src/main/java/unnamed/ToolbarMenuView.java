/*
 * Presenter contract for attaching a toolbar, setting up or clearing its menu, and handling
 * selected menu items.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarMenuView extends FragmentPresenter {

    void attachToolbar(Toolbar toolbar);

    void setupMenu();
    void clearMenu();

    boolean onMenuItemSelected(MenuItem menuItem);

}
