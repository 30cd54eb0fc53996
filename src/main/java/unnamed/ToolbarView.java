package unnamed;

import androidx.appcompat.widget.Toolbar;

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

    void setRefreshing(final boolean refreshing);

    void setItems(final List words);

    void showEmpty();

    void setAdapter(WordPagerAdapter adapter);
}
