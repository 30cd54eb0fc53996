/*
 * Shows search-history entries in a RecyclerView. Each row is inflated from
 * SearchHistoryRowBinding and bound to one HistoryItem's text and icon, and a click on the row
 * passes that item's text to the shared SearchPresenter. The adapter keeps the list reference it
 * was built with and reads it by position on every bind, so the list's size and order must match
 * what the RecyclerView was last notified of. Icons come from iconWithBareStyle, with a fixed
 * color and size applied by the shared IconStyleBlock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.mikepenz.iconics.typeface.IIcon;

public final class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private final SearchPresenter presenter;

    /**
     * Stores the caller's list reference itself; getItemCount and bindItem read it directly, so
     * outside changes to that list show up on the next bind.
     */
    private List<SearchEntry.HistoryItem> items;

    public SearchHistoryAdapter (
        List<SearchEntry.HistoryItem> itemList,
        SearchPresenter presenter
    ) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        items = itemList;

        this.presenter = presenter;
    }

    @Override
    public int getItemCount () {
        return items.size();
    }

    @Override
    public void onBindViewHolder (SearchHistoryViewHolder holder, int position) {
        SearchHistoryViewHolder vh = holder;
        // Binding is delegated to bindItem, which fetches the item at position. position must lie
        // between 0 and items.size()-1, or List.get throws.
        bindItem(vh, position);
    }

    public void bindItem (
        SearchHistoryViewHolder holder,
        int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position), presenter);
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder (
        ViewGroup parent, int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The row is inflated with attachToParent false because RecyclerView attaches holder views
        // itself.
        SearchHistoryRowBinding binding = SearchHistoryRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SearchHistoryViewHolder(binding);
    }

    public static final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        private final SearchHistoryRowBinding binding;

        public SearchHistoryViewHolder (SearchHistoryRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final void bind (
            SearchEntry.HistoryItem searchItem,
            SearchPresenter presenter
        ) {
            Intrinsics.checkNotNullParameter(searchItem, "searchItem");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            this.binding.searchHistoryText.setText(searchItem.getText());
            IconicsImageView icon = this.binding.searchHistoryIcon;
            Intrinsics.checkNotNullExpressionValue(icon, "searchHistoryIcon");
            applyIcon(icon, searchItem.getIcon());
            // A new listener is set on every bind and replaces the one from the holder's previous
            // item. A recycled row therefore reports the text of the item it currently shows, not
            // an earlier one.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick (View view) {
                            Intrinsics.checkNotNullParameter(presenter, "$presenter");
                            Intrinsics.checkNotNullParameter(searchItem, "$searchItem");
                            presenter.onHistoryItemClick(searchItem.getText());
                        }
                    });
        }

        /**
         * Takes the target view as an explicit first parameter. The drawable starts from
         * iconWithBareStyle for the view's context, then IconStyleBlock sets its color and size
         * before it is assigned to the view.
         */
        public final void applyIcon (
            IconicsImageView $this$applyIcon, IIcon icon
        ) {
            Intrinsics.checkNotNullParameter($this$applyIcon, "<this>");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Context context = $this$applyIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            $this$applyIcon.setIcon(ImageUtilsKt.iconWithBareStyle(context, icon).apply(IconStyleBlock.INSTANCE));
        }

        /**
         * Stateless Function1 used as the apply block for each icon; its single INSTANCE is reused
         * for every row instead of allocating one per bind.
         */
        static final class IconStyleBlock extends Lambda implements Function1 {
            
            public static final SearchHistoryViewHolder.IconStyleBlock INSTANCE;
            
            IconStyleBlock () {
                super(1);
            }
            
            public final void applyStyle (IconicsDrawable $this$apply) {
                Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
                IconicsDrawableExtensionsKt.setColorRes($this$apply, 2131100069);
                IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165475);
            }
            
            @Override
            public Object invoke (Object p1) {
                this.applyStyle((IconicsDrawable) p1);
                return Unit.INSTANCE;
            }
            
            static {
                INSTANCE = new IconStyleBlock();
            }
        }
    }
}
