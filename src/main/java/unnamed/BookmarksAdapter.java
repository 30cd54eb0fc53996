/*
 * Shows the presenter's bookmark list as rows, each with the word and its book and unit location.
 * A tap asks the presenter to open that bookmark. A right swipe hides the row and hands the item
 * and its position to the presenter's showItem. The list object is the one the presenter fills, so
 * the adapter reads it directly rather than keeping a copy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import java.util.List;

/**
 * Rows of the bookmarks: a tap opens the word, a swipe to the right removes the bookmark.
 */
public final class BookmarksAdapter extends ItemList {
    private final List items;
    private final BookmarksPresenterImpl presenter;
    private RowBookmarkBinding binding;

    public BookmarksAdapter(List items, BookmarksPresenterImpl presenter) {
        this.items = items;
        this.presenter = presenter;
        // Set in the constructor, before the adapter is attached, because RecyclerView refuses to
        // change this setting once the adapter has observers.
        setHasStableIds(true);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public BookmarksPresenterImpl getPresenter() {
        return presenter;
    }

    @Override
    public RowBookmarkBinding createBinding(ViewGroup parent) {
        // The field ends up holding the most recently inflated binding, not any particular row's
        // binding, while each holder keeps its own.
        binding = RowBookmarkBinding.inflate(ContextExtensionsKt.getLayoutInflater(parent.getContext()), parent, false);
        return binding;
    }

    @Override
    public RowBookmarkBinding getBinding() {
        return binding;
    }

    @Override
    public void assignBinding(ViewBinding binding) {
        this.binding = (RowBookmarkBinding) binding;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkHolder((RowBookmarkBinding) inflateBinding(parent));
    }

    @Override
    public int onGetSwipeReactionType(ItemHolder holder, int position, int x, int y) {
        // Every row, at any position, allows only a rightward swipe.
        return SwipeableItemConstants.REACTION_CAN_SWIPE_RIGHT;
    }

    @Override
    public void onSetSwipeBackground(ItemHolder holder, int position, int type) {
        // The container behind the card is visible only when a swipe background other than the
        // neutral one is requested.
        ViewExtensionsKt.setVisibleOrGone(((BookmarkHolder) holder).binding.rowBookmarkContainer, type != SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND);
    }

    @Override
    public void onSwipedRight(int position) {
        // A stale position, such as -1 after the row is gone, does nothing instead of indexing out
        // of range.
        if (position >= 0 && position < items.size()) {
            // The item is fetched before hideItem runs, so the presenter still receives it along
            // with the position it had.
            ListItem item = (ListItem) items.get(position);
            hideItem(position);
            presenter.showItem(item, position);
        }
    }

    static final class BookmarkHolder extends ItemHolder {
        final RowBookmarkBinding binding;

        BookmarkHolder(RowBookmarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public View getView() {
            return binding.rowBookmarkCardView;
        }

        @Override
        public void bind(ListItem item, Object presenter) {
            BookmarkItem bookmark = (BookmarkItem) item;
            binding.rowBookmarkWord.setText(bookmark.getWord());
            // Fills the bookmark_location format with the book number first, then the unit number.
            binding.rowBookmarkBook.setText(itemView.getContext().getString(R.string.bookmark_location, bookmark.getBookmark().getBookId(), bookmark.getBookmark().getUnitId()));
            binding.rowBookmarkCardView.setOnClickListener(v -> ((BookmarksPresenterImpl) presenter).openBookmark(bookmark));
            // A recycled holder may carry the container and swipe progress left by an earlier
            // swipe, so every bind hides the container and sets the progress back to zero.
            ViewExtensionsKt.setGone(binding.rowBookmarkContainer);
            setSwipeProgress(0f);
        }
    }
}
