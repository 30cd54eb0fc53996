/*
 * List adapter whose rows show an item's subject, id, formatted last timestamp and a state badge.
 * The constructor gives the base a mutable copy of the list along with the presenter.
 * onCreateViewHolder wraps the binding from the base's inflateBinding in a WordViewHolder, and
 * createBinding inflates WordItemBinding. Each holder's bind casts the item and presenter, fills
 * the row and sets a click that calls presenter.showItems with that item.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

public final class WordListAdapter2 extends BaseAdapter {
    public WordListAdapter2(List wordViewData, ItemsView presenter) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter.
        super(CollectionsKt.toMutableList((Collection) wordViewData), presenter);
        Intrinsics.checkNotNullParameter(wordViewData, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new WordViewHolder((WordItemBinding) inflateBinding(parent));
    }

    @Override
    public WordItemBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Passing false applies the parent's layout params but leaves attaching the row to the
        // caller.
        WordItemBinding binding = WordItemBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public static final class WordViewHolder extends BaseViewHolder {

        public WordViewHolder(WordItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "view");
        }

        @Override
        public void bind(Object item, Object presenter) {
            // Throws ClassCastException if the item or presenter is not of the expected type.
            bindItem((TicketModel.SortType) item, (ItemsView) presenter);
        }

        public void bindItem(TicketModel.SortType item, ItemsView presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            ((WordItemBinding) getBinding()).title.setText(item.getSubject());
            ((WordItemBinding) getBinding()).count.setText(String.valueOf(item.getTicketId()));
            ((WordItemBinding) getBinding()).date.setText(AppUtils.formatDate(item.getLastTimestamp()));

            // Unread items are shown in bold
            if (!item.isRead()) {
                // Bold is applied on top of the title's current typeface, for both the title and
                // the badge.
                Typeface typeface = ((WordItemBinding) getBinding()).title.getTypeface();
                ((WordItemBinding) getBinding()).title.setTypeface(typeface, Typeface.BOLD);
                ((WordItemBinding) getBinding()).badge.setTypeface(typeface, Typeface.BOLD);
            } else {
                // A NORMAL typeface is built explicitly because holders are reused; without this
                // reset, a row last bound to an unread item would stay bold.
                Typeface typeface = Typeface.create(((WordItemBinding) getBinding()).title.getTypeface(), Typeface.NORMAL);
                ((WordItemBinding) getBinding()).title.setTypeface(typeface, Typeface.NORMAL);
                ((WordItemBinding) getBinding()).badge.setTypeface(typeface, Typeface.NORMAL);
            }

            // forLevel maps the item's state to a variant that supplies both the badge text
            // resource and its color.
            ThemeVariant level = ThemeVariant.factory.forLevel(item.getState());
            ((WordItemBinding) getBinding()).badge.setText(level.getStyleRes());
            TextView badge = ((WordItemBinding) getBinding()).badge;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            badge.setTextColor(level.resolveColor(context));

            // A new listener is set on every bind, so a reused row passes the item it currently
            // shows.
            itemView.setOnClickListener(view -> presenter.showItems(item));
        }

    }

}
