/*
 * RecyclerView adapter for billing rows. Each row has title and subtitle text, a back button, and
 * a content view built by ItemBinder. The constructor copies the given list into a mutable list,
 * which BaseAdapter keeps along with the presenter. updateState replaces every row and updateItem
 * replaces one. Each view holder wraps a BillingItemBinding that createBinding inflates. bindItem
 * fills the texts, then the back button, then the content container, all from the item and the
 * presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BillingItemAdapter extends BaseAdapter<BillingItem, BillingItemBinding, BillingPresenter> {

    public BillingItemAdapter(List<BillingItem> list, BillingPresenter billingPresenter) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter, and clear, addAll and set here work on the copy.
        super(CollectionsKt.toMutableList((Collection) list), billingPresenter);
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(billingPresenter, "presenter");
    }

    /**
     * Clears and refills the shared item list, then redraws every row. An empty list leaves the
     * adapter with no rows.
     */
    private final void replaceItems(List<BillingItem> list) {
        getItems().clear();
        getItems().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BillingItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BillingItemViewHolder(obtainBinding(viewGroup));
    }

    @Override
    public BillingItemBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Inflated without attaching to the parent; the parent is passed only so the row gets the
        // right layout parameters.
        BillingItemBinding inflate = BillingItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Out-of-range indexes are ignored silently. With 3 items, i = 3 or i = -1 changes nothing,
     * while i = 2 replaces the last row and redraws only that row.
     */
    public final void updateItem(int i, BillingItem billingItem) {
        Intrinsics.checkNotNullParameter(billingItem, "item");
        if (i >= 0 && i < getItems().size()) {
            getItems().set(i, billingItem);
            notifyItemChanged(i);
        }
    }

    public static final class BillingItemViewHolder extends BaseViewHolder<BillingItem, BillingItemBinding, BillingPresenter> {
        /**
         * Built once per holder from that holder's binding and reused on every bind.
         */
        private final ItemBinder contentBinder = new ItemBinder((BillingItemBinding) getBinding());

        public BillingItemViewHolder(BillingItemBinding billingItemBinding) {
            super(billingItemBinding);
            Intrinsics.checkNotNullParameter(billingItemBinding, "view");
        }

        private final void bindTexts(BillingItemBinding billingItemBinding, BillingItem billingItem) {
            Context context = billingItemBinding.getRoot().getContext();
            billingItemBinding.subtitleView.setText(billingItem.getSubtitleRes());
            billingItemBinding.titleView.setText(billingItem.getTitleRes());
            TextView subtitleView = billingItemBinding.subtitleView;
            Intrinsics.checkNotNull(context);
            // The subtitle color is the item's background resource resolved as a color against the
            // row's context.
            subtitleView.setTextColor(ContextExtensionsKt.getColorValue(context, billingItem.getBackgroundRes()));
        }

        private final void bindBackButton(BillingItemBinding billingItemBinding, BillingItem billingItem, BillingPresenter billingPresenter) {
            // The listener is set again on every bind, so a recycled row calls the presenter
            // passed to its latest bind.
            billingItemBinding.backButton.setOnClickListener(view -> bindBackButton$lambda$0(billingPresenter, view));
            IconicsImageView iconicsImageView = billingItemBinding.backButton;
            Intrinsics.checkNotNullExpressionValue(iconicsImageView, "rowBillingItemBackBtn");
            // Only a selected item shows its back button; the others hide it so that it takes no
            // space.
            ViewExtensionsKt.setVisibleOrGone(iconicsImageView, billingItem.isSelected());
        }

        private static final void bindBackButton$lambda$0(BillingPresenter billingPresenter, View view) {
            Intrinsics.checkNotNullParameter(billingPresenter, "$presenter");
            billingPresenter.goBack();
        }

        private final void bindContent(BillingItemBinding billingItemBinding, BillingItem billingItem, BillingPresenter billingPresenter) {
            View bind = this.contentBinder.bind(billingItem, billingPresenter);
            // Earlier content is removed first; otherwise a recycled row would keep the view of
            // its previous item next to the new one.
            billingItemBinding.contentContainer.removeAllViews();
            billingItemBinding.contentContainer.addView(bind);
        }

        @Override
        public void bind(BillingItem obj, BillingPresenter obj2) {
            // Bridges the generic bind from BaseViewHolder to the typed bindItem.
            bindItem((BillingItem) obj, (BillingPresenter) obj2);
        }

        public void bindItem(BillingItem billingItem, BillingPresenter billingPresenter) {
            Intrinsics.checkNotNullParameter(billingItem, "item");
            Intrinsics.checkNotNullParameter(billingPresenter, "presenter");
            BillingItemBinding billingItemBinding = (BillingItemBinding) getBinding();
            bindTexts(billingItemBinding, billingItem);
            bindBackButton(billingItemBinding, billingItem, billingPresenter);
            bindContent(billingItemBinding, billingItem, billingPresenter);
        }
    }

    /**
     * Replaces the whole list with the state's items and redraws all rows.
     */
    public final void updateState(StateItem stateItem) {
        Intrinsics.checkNotNullParameter(stateItem, "stateItem");
        replaceItems(stateItem.getItems());
    }
}
