/*
 * Adapter that lists InfoItem rows for a BillingPresenter. Each row binds an inflated
 * ItemInfoBinding, showing the item's title, subtitle and value. Tapping a row opens a titled
 * dialog that shows the item's message as selectable text with one positive button. The
 * constructor copies the incoming list into a new mutable list, so later changes to the caller's
 * list do not reach the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemAdapter2 extends BaseAdapter {
    public ItemAdapter2(@NotNull List itemList, @NotNull BillingPresenter presenter) {
        // super runs before the null checks, so a null itemList fails inside toMutableList first.
        super(CollectionsKt.toMutableList((Collection) itemList), presenter);
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }

    @NotNull
    @Override
    public ItemInfoBinding inflateBinding(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // attachToParent is false, so the row is not added to parent here; the RecyclerView adds
        // it itself.
        ItemInfoBinding binding = ItemInfoBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @NotNull
    @Override
    public ItemViewHolder createItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ItemViewHolder((ItemInfoBinding)this.createBinding(parent));
    }

    public static final class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(@NotNull ItemInfoBinding view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Click handler for a row. It uses the context taken from the bound view and the item
         * captured at bind time.
         */
        private static final void showInfoDialog(Context this_with, InfoItem $item, View it) {
            Intrinsics.checkNotNullParameter($item, "$item");
            Intrinsics.checkNotNull(this_with);
            DialogExtensionsKt.showTitleDialog(this_with, 2131951791, new Function1() {
                @Override
                public Object invoke(Object value) {
                    buildAlert((AlertBuilder)value);
                    return Unit.INSTANCE;
                }

                public final void buildAlert(@NotNull AlertBuilder $this$alert) {
                    Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
                    // SelectableMessageCallback makes the dialog message selectable so the user
                    // can copy it.
                    AlertBuilder.message($this$alert, null, $item.getMessage(), SelectableMessageCallback.INSTANCE, 1, null);
                    AlertBuilder.positiveButton($this$alert, 2131951670, null, null, 6, null);
                }
            });
        }

        @Override
        public void bind(Object item, Object presenter) {
            // Untyped entry point from the base holder. An item that is not an InfoItem, or a
            // presenter that is not a BillingPresenter, throws ClassCastException.
            this.bindItem((InfoItem)item, (BillingPresenter)presenter);
        }

        public void bindItem(@NotNull InfoItem item, @NotNull BillingPresenter presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            // The root view's context is used because title and subtitle are resolved through
            // resources, while the value is used as stored.
            Context context = ((ItemInfoBinding)this.getBinding()).getRoot().getContext();
            ((ItemInfoBinding)this.getBinding()).titleText.setText((CharSequence)item.getTitle(context));
            ((ItemInfoBinding)this.getBinding()).subtitleText.setText((CharSequence)item.getSubtitle(context));
            ((ItemInfoBinding)this.getBinding()).valueText.setText((CharSequence)item.getValue());
            // The listener is replaced on every bind, so a recycled holder opens the dialog for
            // the item it shows now.
            itemView.setOnClickListener(view -> showInfoDialog(context, item, view));
        }

    }
}
