/*
 * List adapter that shows StatusItem rows, each with an optional icon, a title and a checked or
 * unchecked status text in a matching color, and forwards row clicks to a StatusItemPresenter.
 * Binding reuse and view holder plumbing come from BaseAdapter and BaseViewHolder; this class
 * supplies the inflation and the per-row binding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter<StatusItem, StatusItemPresenter, StatusItemBinding, ItemListAdapter.ItemViewHolder> {
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ItemViewHolder((StatusItemBinding) obtainBinding(viewGroup));
    }

    @Override
    public StatusItemBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        StatusItemBinding binding = StatusItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public static final class ItemViewHolder extends BaseViewHolder<StatusItemBinding, StatusItem, StatusItemPresenter> {
        public ItemViewHolder(StatusItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "view");
        }

        @Override
        public void bindItem(StatusItem item, final StatusItemPresenter presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            // An icon resource of -1 means no icon, and the image view is then cleared during
            // this bind.
            if (item.getIconRes() != -1) {
                ((StatusItemBinding) getBinding()).icon.setImageResource(item.getIconRes());
            } else {
                ((StatusItemBinding) getBinding()).icon.setImageDrawable(null);
            }
            ((StatusItemBinding) getBinding()).title.setText(item.getTitle());
            // Both values follow isChecked: a checked item gets text 2131951918 and color
            // 2131099771, an unchecked one 2131951915 and 2131099770; the color id is resolved
            // through the row's context.
            int checkedText = item.isChecked() ? 2131951918 : 2131951915;
            int checkedTextColor = item.isChecked() ? 2131099771 : 2131099770;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int color = ContextExtensionsKt.getColorValue(context, checkedTextColor);
            ((StatusItemBinding) getBinding()).status.setText(checkedText);
            ((StatusItemBinding) getBinding()).status.setTextColor(color);
            // The listener is replaced on every bind, so a reused holder reports the item it
            // currently shows.
            itemView.setOnClickListener(view -> notifyItemSelected(presenter, item, view));
        }

        /**
         * Static helper behind the click lambda; it only forwards the clicked item to the
         * presenter.
         */
        private static final void notifyItemSelected(StatusItemPresenter itemPresenter, StatusItem clickedItem, View view) {
            Intrinsics.checkNotNullParameter(itemPresenter, "$presenter");
            Intrinsics.checkNotNullParameter(clickedItem, "$item");
            itemPresenter.onItemClicked(clickedItem);
        }
    }


    public ItemListAdapter(List<StatusItem> items, StatusItemPresenter presenter) {
        // The list goes through xu.y0 before reaching BaseAdapter; the argument checks run only
        // after the super call.
        super(xu.y0(items), presenter);
        Intrinsics.checkNotNullParameter(items, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }
}
