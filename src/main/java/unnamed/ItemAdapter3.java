/*
 * Shows HomeItem rows in ReviewBookRowBinding layouts. Each row's title and icon come from
 * resource arrays indexed by the row's adapter position, and its subtitle is the item's formatted
 * count. A click on a row reports that position to the FlashcardSelectionListener. The adapter
 * keeps its own copy of the list, and setItems refills that copy in place.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public final class ItemAdapter3 extends BaseAdapter {
    public ItemAdapter3(List itemList, FlashcardSelectionListener presenter) {
        // toMutableList builds a new list, so later changes to the caller's itemList do not reach
        // the adapter.
        super(CollectionsKt.toMutableList((Collection) itemList), presenter);
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ReviewBookRowBinding view = (ReviewBookRowBinding) createBinding(parent);
        return new ViewHolder(view);
    }

    @Override
    public ReviewBookRowBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ReviewBookRowBinding itemHomeBinding = ReviewBookRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemHomeBinding, "inflate(...)");
        return itemHomeBinding;
    }

    /**
     * Clears and refills the adapter's own list instead of replacing it, then redraws every row.
     * Passing getItems() itself would leave the list empty, because it is cleared before the copy.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        getItems().clear();
        getItems().addAll(list);
        notifyDataSetChanged();
    }

    public static final class ViewHolder extends BaseViewHolder {
        /**
         * Loaded once per holder from a string array resource. Each bound position must be below
         * the array's length, or bindItem throws ArrayIndexOutOfBoundsException.
         */
        private final String[] labels;

        public ViewHolder(ReviewBookRowBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "view");
            String[] stringArray = binding.getRoot().getContext().getResources().getStringArray(2130903058);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            this.labels = stringArray;
        }

        public void bindItem(HomeItem item, FlashcardSelectionListener presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            // The position is captured here, and the click listener keeps reporting this value
            // until the row is bound again.
            final int i = getAdapterPosition();
            Context context = ((ReviewBookRowBinding) getBinding()).getRoot().getContext();
            Intrinsics.checkNotNull(context);
            // The icon id is looked up with the same position, so entry i of the label array and
            // entry i of this array both describe row i.
            int iconId = ContextExtensionsKt.getResourceIdAt(context, 2130903041, i, 0);
            ((ReviewBookRowBinding) getBinding()).titleText.setText(this.labels[i]);
            ((ReviewBookRowBinding) getBinding()).subtitleText.setText(StringUtilsKt.formatInt(item.getCount()));
            ((ReviewBookRowBinding) getBinding()).icon.setImageResource(iconId);
            ((ReviewBookRowBinding) getBinding()).getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onItemClick(presenter, i, view);
                }
            });
        }

        @Override
        public void bind(Object item, Object obj) {
            // Bridge from BaseViewHolder's untyped bind; an item or presenter of the wrong type
            // fails here with ClassCastException.
            bindItem((HomeItem) item, (FlashcardSelectionListener) obj);
        }

        /**
         * Sends the position captured at bind time to the presenter, not the row's current
         * position.
         */
        private static final void onItemClick(FlashcardSelectionListener $presenter, int $position, View view) {
            Intrinsics.checkNotNullParameter($presenter, "$presenter");
            $presenter.onSelected($position);
        }
    }
}
