package unnamed;

import android.content.Intent;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * A word screen as its presenter sees it: loading state, search, menu icons and starting
 * activities for a result, besides the messages of DialogHelper2.
 */
public interface BaseView extends DialogHelper2 {
    void setLoading(boolean loading);

    void search(String query);

    /**
     * Sets the icon of the menu item viewId; a null toolbar means the screen's own.
     */
    void setIcon(androidx.appcompat.widget.Toolbar toolbar, int viewId, IIcon icon);

    void startActivityForResult(Intent intent, int requestCode);

    /** Same as setIcon (the code names it both ways). */
    default void setMenuIcon(androidx.appcompat.widget.Toolbar toolbar, int viewId, IIcon icon) {
        setIcon(toolbar, viewId, icon);
    }
}
