package unnamed;

import android.os.Bundle;

/** The support tickets list as its presenter (SupportTicketsListPresenterImpl) sees it. */
public interface SupportTicketsListView extends DialogHelper2 {
    void setAdapter(WordListAdapter2 adapter);

    void showEmptyState(boolean show);

    void setRefreshing(boolean loading);

    void navigateTo(int actionId, Bundle args);
}
