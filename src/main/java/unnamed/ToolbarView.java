package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

/**
 * View for a screen with a toolbar, a paged item list, progress, refresh state, messages and an
 * empty state.
 */
public interface ToolbarView extends BaseView {

    Toolbar getToolbar();

    int getSelectedIndex();

    void refresh();

    void setPadding(int left, int right);

    void setIndicator(final int position, final boolean active, final boolean last);

    void postDelayed(Runnable runnable, final long delay);

    void setProgressVisible(final boolean visible);

    void showMessage(final String message);

    default void setRefreshing(final boolean refreshing) {
        setUserInputEnabled(refreshing);
    }

    default void setItems(final List words) {
        setDotsColorsList(words);
    }

    /** Dot colours (Integer or null), one a word. */
    void setDotsColorsList(List colors);

    void setUserInputEnabled(boolean enabled);

    /** The loading overlay. */
    void setSearchVisible(boolean visible);

    /** Sets icon on the toolbar's item viewId; a null toolbar means the screen's own. */
    void setToolbarIcon(Toolbar toolbar, int viewId, IIcon icon);

    boolean isSwipeEnabled();

    /** The navigation action of the screen's search item. */
    int getContentViewId();

    @Override
    default void setLoading(boolean loading) {
        setSearchVisible(loading);
    }

    @Override
    default void setIcon(Toolbar toolbar, int viewId, IIcon icon) {
        setToolbarIcon(toolbar, viewId, icon);
    }

    @Override
    default void search(String query) {
        openSearch(query);
    }

    void showEmpty();

    void setAdapter(WordPagerAdapter adapter);
}
