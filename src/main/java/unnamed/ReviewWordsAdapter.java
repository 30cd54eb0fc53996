/*
 * Binds a list of DownloadProgressItem into review rows. onCreateViewHolder inflates one
 * ReviewRowBinding per holder, and onBindViewHolder fills its texts, shows or hides the divider
 * and sets the click for the item at that position. The list and the callback are kept as given
 * and read on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The words of ReviewWordsDialog: each row shows the word with its book and unit; a tap hands the
 * row's DownloadProgressItem to onItemClick.
 */
public final class ReviewWordsAdapter extends RecyclerView.Adapter<ReviewWordsAdapter.Holder> {
    /**
     * Held by reference as passed in. getItemCount and each bind read this same list.
     */
    private final List<DownloadProgressItem> items;
    /**
     * A raw Function1 that each row's click invokes with that row's DownloadProgressItem. Its
     * return value is ignored.
     */
    private final Function1 onItemClick;

    public ReviewWordsAdapter(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return new Holder(ReviewRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DownloadProgressItem item = items.get(position);
        ReviewRowBinding binding = holder.binding;
        binding.title.setText(item.getWord());
        // The book line formats item.getUnit() into title_book_number, and the next line formats
        // item.getLesson() into title_unit_number.
        binding.book.setText(binding.getRoot().getContext().getString(R.string.title_book_number, item.getUnit()));
        binding.unit.setText(binding.getRoot().getContext().getString(R.string.title_unit_number, item.getLesson()));
        // The divider shows on every row but the last. With 3 items, positions 0 and 1 give true;
        // position 2 gives 2 < 2, which is false, so it is gone. This runs on every bind because
        // holders are reused.
        ViewExtensionsKt.setVisibleOrGone(binding.divider, position < items.size() - 1);
        // The lambda captures this bind's item, so a reused holder's listener is replaced on each
        // bind.
        binding.getRoot().setOnClickListener(view -> onItemClick.invoke(item));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ReviewRowBinding binding;

        Holder(ReviewRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
