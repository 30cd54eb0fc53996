package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * A screen with its own toolbar and two counted buttons (ToolbarFragment), as its presenter and
 * host see it.
 */
public interface ToolbarHost {
    /** A tap on an item of the toolbar's menu; true when handled. */
    boolean onMenuItemSelected(MenuItem menuItem);

    boolean shouldShowFab();

    boolean shouldShowToolbar();

    /** Called once the toolbar has its menu, so the presenter can set titles and icons. */
    void applyToolbar(Toolbar toolbar);

    /** Puts icon on the menu item itemId of toolbar (null: the screen's own toolbar). */
    void setupToolbar(Toolbar toolbar, int itemId, IIcon icon);

    void finishActivity();

    void setKeepScreenOn(boolean keepOn);

    void setOrientation(int orientation);

    void setPrimaryText(int number);

    void setSecondaryText(int number);

    /** The toolbar's menu resource. */
    int getLayoutRes();

    boolean hasPendingChanges();
}
