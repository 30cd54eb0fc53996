package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for swipe and drag handling of RecyclerView items.
 */
public interface ItemTouchCallback {

    /**
     * Get the state to apply for a touched item.
     */
    ItemState getSwipeAction(RecyclerView.c0 viewHolder,
                            int absoluteAdapterPosition,
                            int action);

    /**
     * Unlike getSwipeAction, this also receives an original position and a position relative to
     * the item's adapter, besides the absolute adapter position.
     */
    int getDragFlags(RecyclerView.c0 viewHolder,
                    int originalPosition,
                    int absoluteAdapterPosition,
                    int relativeAdapterPosition);

    /**
     * Called when an item is swiped
     */
    void onSwiped(RecyclerView.c0 viewHolder,
                  int direction);

    /**
     * Called when an item is moved
     */
    void onMoved(RecyclerView.c0 viewHolder,
                 int absoluteAdapterPosition,
                 int relativeAdapterPosition);
}
