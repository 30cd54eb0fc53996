/*
 * Adapter that shows words as tinted cards. The constructor copies the item list and passes it,
 * with the presenter, to BaseAdapter, and createBinding inflates a row. Each WordViewHolder writes
 * the title, colours its card by learning state and forwards clicks to the presenter by adapter
 * position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;
import com.google.android.material.card.MaterialCardView;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class WordListAdapter extends BaseAdapter {

    public static final class WordViewHolder extends BaseViewHolder {
        /**
         * Static so it can run inside the super call, rejecting a null binding before the base
         * constructor sees it.
         */
        private static final ItemWordListBinding checkBinding(ItemWordListBinding view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return view;
        }

        public WordViewHolder(ItemWordListBinding view) {
            super(checkBinding(view));
        }

        private static final void onCardClick(WordListPresenter $presenter, WordViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter($presenter, "$presenter");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The position is read at click time, not bind time, so it follows later moves; for a
            // removed item it can be RecyclerView.NO_POSITION, -1.
            $presenter.onItemClick(this$0.getBindingAdapterPosition());
        }

        // Tints the card with the color resource for the word's learning state.
        private final void applyStateColor(CardView view, WordLearningState state) {
            int colorRes;
            // A null state throws NullPointerException at the switch; a state outside these four
            // reaches the default and throws.
            switch(state) {
                case NOT_STARTED:
                    colorRes = 2131099732;
                    break;
                case LEARNING:
                    colorRes = 2131100102;
                    break;
                case LEARNED:
                    colorRes = 2131100101;
                    break;
                case FAILED:
                    colorRes = 2131100100;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The resource id is resolved to a colour value against the card's own context before
            // it is set.
            view.setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, colorRes));
        }

        public void bindItem(WordListItem item, WordListPresenter presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            ((ItemWordListBinding)this.getBinding()).rowWordListItemTitle.setText(item.getTitle());
            WordListAdapter.WordViewHolder holder = this;
            MaterialCardView card = ((ItemWordListBinding)this.getBinding()).rowWordListItemCard;
            Intrinsics.checkNotNullExpressionValue(card, "rowWordListItemCard");
            this.applyStateColor(card, item.getState());
            ((ItemWordListBinding)this.getBinding()).getRoot().setOnClickListener(view -> {
               onCardClick(presenter, holder, view);
            });
        }

        @Override
        public void bind(Object item, Object presenter) {
            // Casts the base class's untyped arguments; any other types throw ClassCastException.
            this.bindItem((WordListItem)item, (WordListPresenter)presenter);
        }
    }

    private static final List requireItemList(List itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        return itemList;
    }

    private static final WordListPresenter requirePresenter(WordListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        return presenter;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new WordListAdapter.WordViewHolder((ItemWordListBinding)this.obtainBinding(parent));
    }

    @Override
    public ItemWordListBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the row's layout params come from it.
        ItemWordListBinding binding = ItemWordListBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public WordListAdapter(List itemList, WordListPresenter presenter) {
        // toMutableList makes a new list, so later changes to the caller's list don't reach the
        // adapter, and the static null checks run before the base constructor.
        super(kotlin.collections.CollectionsKt.toMutableList((Collection)requireItemList(itemList)), requirePresenter(presenter));
    }
}
