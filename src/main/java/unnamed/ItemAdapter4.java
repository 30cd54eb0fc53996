/*
 * Adapter showing ListEntry rows as card bindings: each row takes its title and image from
 * resource arrays indexed by adapter position and its count from the entry. setProgress overwrites
 * every entry's count from a parallel list and redraws all rows, and both the row and its overlay
 * report the one-based position to the presenter.
 */
package unnamed;

import com.dordario.ev.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Locale;

public final class ItemAdapter4 extends BaseAdapter<ListEntry, CardItemBinding, Presenter2> {
    /**
     * Adapter for binding the data to the view items
     */
    public ItemAdapter4(List<ListEntry> itemList, Presenter2 presenter) {
        // The super call must come first, so the list is copied into a mutable list before the
        // null checks on the parameters run.
        super(CollectionsKt.toMutableList((java.util.Collection) itemList),presenter);
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RowViewHolder(inflateBinding(parent));
    }

    @Override
    public CardItemBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        CardItemBinding cardItemBinding = CardItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(cardItemBinding, "inflate(...)");
        return cardItemBinding;
    }

    /**
     * Pairs counts with items by index, item 0 getting list.get(0), item 1 list.get(1) and so on;
     * list needs a non-null value for every item, and extra values are ignored. A single
     * notifyDataSetChanged after the loop redraws every row.
     */
    public final void setProgress(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int index = 0;
        for (Object obj : getItems()) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ListEntry listEntry = (ListEntry) obj;
            listEntry.setCount(list.get(index).intValue());
            index = next;
        }
        notifyDataSetChanged();
    }

    public static final class RowViewHolder extends BaseViewHolder<ListEntry, CardItemBinding, Presenter2> {
        public RowViewHolder(CardItemBinding view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Binds the row item to the view
         */
        @Override
        public void bind(ListEntry listEntry, Presenter2 presenter) {
            bindItem(listEntry, presenter);
        }

        public void bindItem(ListEntry item, Presenter2 presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            // the adapter position selects the entry in the string and image arrays

            int j = getAdapterPosition();

            //get item from string array
            Context context = getBinding().getRoot().getContext();
            // The title array is read at position j, so R.array.array_name needs an entry for each
            // adapter position.
            String[] arrayString = context.getResources().getStringArray(R.array.array_name);
            Intrinsics.checkNotNullExpressionValue(arrayString, "getStringArray(...)");
            String str_item = arrayString[j];

            // bind string item to text
            getBinding().titleText.setText(str_item);
            // Locale.ENGLISH keeps the count's digits in ASCII whatever the device locale.
            getBinding().countText.setText(String.format(Locale.ENGLISH, "%d", item.getCount()));

            // The image index is j shifted by one, wrapping only at 6: j = 0 gives 1, j = 5 gives
            // 6, j = 6 gives 0, and j = 7 gives 8.
            int m = j != 6 ? j + 1 : 0;

            //get item from array
            Intrinsics.checkNotNull(context);
            int res = ContextExtensionsKt.getResourceIdAt(context, R.array.array_images, m, R.drawable.moon);
            getBinding().image.setImageResource(res);

            // Both click lambdas capture j from this bind, so they report the position the row had
            // when it was last bound.
            getBinding().getRoot().setOnClickListener(view -> onRowClick(presenter, j, view));
            FrameLayout overlay = getBinding().frame;
            Intrinsics.checkNotNullExpressionValue(overlay, "rowLearnBookOverlay");
            ViewExtensionsKt.setVisibleOrGone(overlay, item.isOverlayVisible());
            getBinding().frame.setOnClickListener(view -> onOverlayClick(presenter, j, view));
        }

        private static final void onRowClick(Presenter2 presenter, int mPosition, View view) {
            Intrinsics.checkNotNullParameter(presenter, "$presenter");
            // Sends a one-based number: adapter position 0 is reported as 1.
            presenter.onItemSelected(mPosition+1);
        }

        /**
         * Reports the same value as a row click, so the presenter cannot tell which of the two
         * views was tapped.
         */
        private static final void onOverlayClick(Presenter2 presenter, int mPosition, View view) {
            Intrinsics.checkNotNullParameter(presenter, "$presenter");
            presenter.onItemSelected(mPosition+1);
        }
    }
}
