package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search screen as SearchSuggestionsPresenter drives it.
 */
public interface SearchScreen extends DialogHelper2 {
    /**
     * The query was cleared while results were showing.
     */
    void onSearchCleared();

    /**
     * The query text changed.
     */
    void onQueryEdited();

    void setSearchText(String query);

    void showNoResults(String query);

    /**
     * Background colour of the list: one for suggestions, one for results.
     */
    void applyListStyle(int colorRes);

    void setLoading(boolean loading);

    /**
     * Shows the list and hides the empty-result view.
     */
    void showList();

    void setAdapter(RecyclerView.Adapter adapter);

    void hideKeyboard();

    /**
     * A search ran.
     */
    void onSearchPerformed();
}
