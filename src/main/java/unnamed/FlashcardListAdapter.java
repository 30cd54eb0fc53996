/*
 * RecyclerView adapter for flashcard rows. Each row shows the card's title, is tinted by its
 * learning state and forwards taps and edits to a FlashcardActions presenter. ItemList drives
 * creation and binding, while this class supplies the row binding, the item list and payload
 * handling, where code 1 reveals the edit container and code 3 the delete container.
 * FlashcardViewHolder keeps its own binding, while the adapter field holds only the most recently
 * created one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import com.dordario.ev.R;

import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBinding;

public final class FlashcardListAdapter extends ItemList {
    /**
     * Overwritten by every createBinding or assignBinding call, so it refers to the last inflated
     * row and not to any particular position.
     */
    public RowFlashcardBinding binding;
    private final List items;
    private final FlashcardActions presenter;

    public FlashcardListAdapter(List list, FlashcardActions flashcardActions) {
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(flashcardActions, "presenter");
        this.items = list;
        this.presenter = flashcardActions;
        // Declares that each item keeps the same id across data changes, which lets RecyclerView
        // match rows to items on updates.
        setHasStableIds(true);
    }

    @Override
    public RowFlashcardBinding getBinding() {
        RowFlashcardBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // Reading the field before any row exists throws here instead of returning null; the
        // return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public FlashcardActions getPresenter() {
        return this.presenter;
    }

    @Override
    public FlashcardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The result of inflateBinding is cast, so it has to be a RowFlashcardBinding.
        return new FlashcardViewHolder((RowFlashcardBinding) inflateBinding(viewGroup));
    }

    public void bindPayloads(FlashcardViewHolder holder, int i, int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Code 1 shows the edit container and code 3 the delete container; any other code leaves
        // both as they are. Example: code 3 hides edit and shows delete.
        if (i2 != 1) {
            if (i2 == 3) {
                holder.showDeleteContainer();
            }
        } else {
            holder.showEditContainer();
        }
    }

    public void setBinding(RowFlashcardBinding rowFlashcardBinding) {
        Intrinsics.checkNotNullParameter(rowFlashcardBinding, "<set-?>");
        this.binding = rowFlashcardBinding;
    }

    @Override
    public RowFlashcardBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Inflated without attaching to the parent, because RecyclerView attaches row views
        // itself.
        RowFlashcardBinding inflate = RowFlashcardBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored before it is returned, so getBinding after this call does not throw.
        setBinding(inflate);
        return getBinding();
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public void refreshItem(int i) {
        // The item at this adapter position is cast to FlashcardDataModel and handed to the
        // presenter together with the same position.
        FlashcardDataModel flashcard = (FlashcardDataModel) getItems().get(i);
        getPresenter().editFlashcard(flashcard, i);
    }

    @Override
    public void onBindPayloads(ItemList.ItemHolder holder, int i, int i2) {
        bindPayloads((FlashcardViewHolder) holder, i, i2);
    }

    @Override
    public void onSetSwipeBackground(ItemList.ItemHolder viewHolder, int i, int i2) {
        // Swipe backgrounds use the same code mapping as payloads: 1 selects edit, 3 selects
        // delete.
        bindPayloads((FlashcardViewHolder) viewHolder, i, i2);
    }

    @Override
    public void assignBinding(ViewBinding viewBinding) {
        setBinding((RowFlashcardBinding) viewBinding);
    }

    /**
     * Holds one row's binding, fixed for the holder's lifetime, unlike the adapter's shared field.
     */
    public static final class FlashcardViewHolder extends ItemList.ItemHolder {
        private final RowFlashcardBinding binding;

        public FlashcardViewHolder(RowFlashcardBinding rowFlashcardBinding) {
            super(rowFlashcardBinding.getRoot());
            Intrinsics.checkNotNullParameter(rowFlashcardBinding, "binding");
            this.binding = rowFlashcardBinding;
        }

        /**
         * Receives the item captured at bind time; rebinding a recycled holder installs a new
         * listener for the new item.
         */
        private static final void onCardClick(FlashcardActions flashcardActions, FlashcardDataModel flashcard, View view) {
            Intrinsics.checkNotNullParameter(flashcardActions, "$presenter");
            Intrinsics.checkNotNullParameter(flashcard, "$item");
            flashcardActions.showDetails(flashcard);
        }

        @Override
        public View getView() {
            MaterialCardView materialCardView = this.binding.rowFlashcardCardView;
            Intrinsics.checkNotNullExpressionValue(materialCardView, "rowFlashcardCardView");
            return materialCardView;
        }

        @Override
        public void bind(ListItem item, Object actionsView) {
            // Casts the generic item and actions, so anything other than a FlashcardDataModel and
            // FlashcardActions throws ClassCastException.
            bindItem((FlashcardDataModel) item, (FlashcardActions) actionsView);
        }

        public void bindItem(FlashcardDataModel flashcard, FlashcardActions flashcardActions) {
            Intrinsics.checkNotNullParameter(flashcard, "item");
            Intrinsics.checkNotNullParameter(flashcardActions, "presenter");
            this.binding.title.setText(flashcard.getDisplayTitle());
            this.binding.rowFlashcardCardView.setOnClickListener(view -> onCardClick(flashcardActions, flashcard, view));
            // Holders are recycled, so swipe progress left over from a previous row is cleared on
            // every bind.
            setSwipeProgress(0.0f);
            applyStateColor(flashcard);
        }

        private final void applyStateColor(FlashcardDataModel flashcard) {
            int colorValue;
            // Frame color follows the learning state; an unmatched state throws
            // NoWhenBranchMatchedException instead of leaving the color unset.
            switch (flashcard.getState()) {
                case LEARNING:
                    colorValue = R.color.eval_card_to_learn_frame;
                    break;
                case LEARNED:
                    colorValue = R.color.eval_card_learned_frame;
                    break;
                case FAILED:
                    colorValue = R.color.eval_card_failed_frame;
                    break;
                case NOT_STARTED:
                    colorValue = 2131099732;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int i = ContextExtensionsKt.getColorValue(context, colorValue);
            this.binding.rowFlashcardCardView.setCardBackgroundColor(i);
        }

        /**
         * Edit and delete containers are shown one at a time: each of these methods makes one
         * visible and sets the other gone.
         */
        public final void showEditContainer() {
            ConstraintLayout constraintLayout = this.binding.rowFlashcardDeleteContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "rowFlashcardDeleteContainer");
            ViewExtensionsKt.setGone(constraintLayout);
            ConstraintLayout constraintLayout2 = this.binding.rowFlashcardEditContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "rowFlashcardEditContainer");
            constraintLayout2.setVisibility(View.VISIBLE);
        }

        public final void showDeleteContainer() {
            ConstraintLayout constraintLayout = this.binding.rowFlashcardDeleteContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "rowFlashcardDeleteContainer");
            constraintLayout.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout2 = this.binding.rowFlashcardEditContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "rowFlashcardEditContainer");
            ViewExtensionsKt.setGone(constraintLayout2);
        }
    }
}
