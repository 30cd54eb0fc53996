package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search screen as SearchFragment implements it. The presenter's SearchScreen calls map
 * onto these: a cleared query brings the keyboard back, an edited query updates the clear icon,
 * the list colour is the screen's background, and a finished search takes the focus off the
 * query field.
 */
public interface SearchContractView extends SearchScreen {
    void dismissSearch();

    void setToolbarColor(int colorRes);

    void showEmptyState();

    void restoreClearIcon();

    void setSearchQuery(String text);

    void showKeyboard();

    void setResultsAdapter(RecyclerView.Adapter adapter);

    void showEmptyResult(String resultText);

    @Override
    default void onSearchCleared() {
        showKeyboard();
    }

    @Override
    default void onQueryEdited() {
        restoreClearIcon();
    }

    @Override
    default void setSearchText(String query) {
        setSearchQuery(query);
    }

    @Override
    default void showNoResults(String query) {
        showEmptyResult(query);
    }

    @Override
    default void applyListStyle(int colorRes) {
        setToolbarColor(colorRes);
    }

    @Override
    default void showList() {
        showEmptyState();
    }

    @Override
    default void setAdapter(RecyclerView.Adapter adapter) {
        setResultsAdapter(adapter);
    }

    @Override
    default void onSearchPerformed() {
        dismissSearch();
    }
}
