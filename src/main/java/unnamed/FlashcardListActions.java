package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The swipe list presenter as its screen (SwipeCardsFragment) sees it.
 */
public interface FlashcardListActions extends FragmentPresenter {
    void onAddClicked();

    void setupToolbar(Toolbar toolbar);

    boolean onMenuItemClicked(int itemId);

    void onDestroy();

    /** A row was removed at position: offer to undo it. */
    void showItem(ListItem item, int position);
}
