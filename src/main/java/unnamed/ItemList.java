/*
 * Adapts a list of ListItem rows to a RecyclerView whose rows can be swiped horizontally in either
 * direction. Counts, stable ids and binding all read getItems() at call time, so the list a
 * subclass returns is the shared state that hideItem and the presenter's delete change.
 * onSwipeItem turns a swipe result into an action that, when the swipe manager performs it, calls
 * onSwipedRight or refreshItem with the swiped position. Payload binds whose first payload is an
 * Integer go to onBindPayloads instead of a full bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

/**
 * Base of the swipe lists (advrecyclerview, wrapped by UndoListPresenter's RecyclerViewSwipeManager).
 * Rows have stable ids (ListItem.getId); subclasses show the swipe backgrounds
 * (onSetSwipeBackground: 1 left, 3 right, 0 none). A row swiped to the left is edited (refreshItem), one
 * swiped to the right is removed (onSwipedRight).
 */
public abstract class ItemList extends RecyclerView.Adapter<ItemList.ItemHolder> implements SwipeableItemAdapter<ItemList.ItemHolder> {

    public abstract List getItems();

    public abstract Object getPresenter();

    public abstract ViewBinding createBinding(ViewGroup parent);

    public abstract ViewBinding getBinding();

    public abstract void assignBinding(ViewBinding binding);

    /**
     * Only delegates to createBinding, so a subclass can override this to add steps around
     * creating the binding.
     */
    public ViewBinding inflateBinding(ViewGroup parent) {
        return createBinding(parent);
    }

    /** A row swiped to the left: edit it. */
    public void refreshItem(int position) {
        // notifyItemChanged makes RecyclerView bind the row at position again through
        // onBindViewHolder.
        notifyItemChanged(position);
    }

    /** A row swiped to the right: the flashcard list deletes it (with undo). */
    public void onSwipedRight(int position) {
        Object presenter = getPresenter();
        // The position is captured when the swipe action is created, so the list may have changed
        // by the time this runs. An out-of-range position, or a presenter that is not
        // FlashcardActions, does nothing. The cast requires the item at position to be a
        // FlashcardDataModel.
        if (presenter instanceof FlashcardActions && position >= 0 && position < getItems().size()) {
            ((FlashcardActions) presenter).deleteFlashcard((FlashcardDataModel) getItems().get(position));
        }
    }

    /**
     * An empty hook for partial updates. Subclasses override it to change a bound row from an
     * Integer payload without a full bind.
     */
    public void onBindPayloads(ItemHolder holder, int position, int payload) {
    }

    /** Removes the row at index, if there is one. */
    public void hideItem(int index) {
        // The item is removed from the list before notifyItemRemoved, so getItemCount already
        // gives the new size when RecyclerView asks. For example, with 3 rows, hideItem(1) leaves
        // 2 rows and the old row 2 becomes row 1. An index outside the list is ignored.
        if (index >= 0 && index < getItems().size()) {
            getItems().remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Every item must implement ListItem, or this cast throws ClassCastException.
        return ((ListItem) getItems().get(position)).getId();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind((ListItem) getItems().get(position), getPresenter());
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        // Only the first payload is checked. Empty payloads, or a non-Integer first payload, go to
        // super, which falls back to the full onBindViewHolder(holder, position).
        if (!payloads.isEmpty() && payloads.get(0) instanceof Integer) {
            onBindPayloads(holder, position, (Integer) payloads.get(0));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int onGetSwipeReactionType(ItemHolder holder, int position, int x, int y) {
        // Every row may be swiped left or right, whatever its position or the touch point.
        return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
    }

    @Override
    public void onSwipeItemStarted(ItemHolder holder, int position) {
    }

    @Override
    public SwipeResultAction onSwipeItem(ItemHolder holder, final int position, int result) {
        // A right swipe returns a remove action, so the row slides out; onPerformAction then calls
        // onSwipedRight with the position captured in the final parameter.
        if (result == SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new SwipeResultActionRemoveItem() {
                @Override
                protected void onPerformAction() {
                    onSwipedRight(position);
                }
            };
        }
        // A left swipe returns a default action, so the row slides back into place;
        // onPerformAction then calls refreshItem to rebind it.
        if (result == SwipeableItemConstants.RESULT_SWIPED_LEFT) {
            return new SwipeResultActionDefault() {
                @Override
                protected void onPerformAction() {
                    refreshItem(position);
                }
            };
        }
        // Any other result, such as a cancelled swipe, gets a default action with no extra work.
        return new SwipeResultActionDefault();
    }

    /** A row: getView() is the card that slides over the edit / delete backgrounds. */
    public abstract static class ItemHolder extends AbstractSwipeableItemViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        public abstract View getView();

        public abstract void bind(ListItem item, Object presenter);

        @Override
        public View getSwipeableContainerView() {
            // Only the view returned by getView moves during a swipe; the rest of itemView stays
            // behind it.
            return getView();
        }

        public final void setSwipeProgress(float amount) {
            // The amount goes straight to the library's horizontal slide setter; the method is
            // final, so subclasses cannot change this.
            setSwipeItemHorizontalSlideAmount(amount);
        }
    }
}
