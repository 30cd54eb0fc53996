package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The FAQ screen as ExpandableListPresenter sees it: the header message, loading and the list. */
public interface ExpandableListView extends DialogHelper2 {
    void showMessage(String message);

    void setLoading(boolean isLoading);

    RecyclerView getRecyclerView();
}
