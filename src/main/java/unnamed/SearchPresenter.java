package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

/**
 * The search presenter as SearchFragment and the result/history adapters use it.
 */
public interface SearchPresenter {
    /**
     * A tap on the field's trailing (clear) icon clears the query.
     */
    View.OnTouchListener getTouchListener();

    View.OnFocusChangeListener getFocusChangeListener();

    void attachTextWatcher(EditText editText);

    /**
     * Runs a search for the query and shows its results.
     */
    void search(String query);

    /**
     * Attaches the activity, then searches the saved "search_query" or shows recent history.
     */
    void restoreState(FragmentActivity activity, Bundle savedInstanceState);

    void onDestroy();

    /**
     * A search result was picked: its word opens in its unit.
     */
    void onSuggestionClicked(SearchEntry.SearchItem item);

    /**
     * A history or suggestion row was picked: its text is searched.
     */
    default void onHistoryItemClick(String text) {
        search(text);
    }
}
