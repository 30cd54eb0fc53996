/*
 * Shows exercise rows in a RecyclerView. The adapter inflates a RowExerciseBinding for each row
 * and wraps it in an ExerciseViewHolder. Binding runs the base adapter's onBindViewHolder first.
 * The holder fills the title, three counts, the action buttons and a pie chart from one ItemData.
 * Its buttons call the ScreenView presenter's continue, exercise and continue-wrongs handlers with
 * that item. The adapter also keeps the action view of the row at position 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.widgets.CardViewButton;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class ExerciseAdapter extends BaseAdapter {
    /**
     * Action view of the row last bound at position 0. It is replaced each time position 0 is
     * rebound and keeps its old value when that lookup throws.
     */
    private View currentView;
    
    public ExerciseAdapter(final List itemList, final ScreenView presenter) {
        // The base adapter receives a new mutable copy of itemList, not the caller's list.
        super(kotlin.collections.CollectionsKt.toMutableList((Collection)itemList), presenter);
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }
    
    /**
     * Like onBindItem, this casts to ExerciseViewHolder and delegates to bindHolder, so only
     * holders made by onCreateViewHolder are accepted.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        this.bindHolder((ExerciseViewHolder)holder, position);
    }
    
    public void onBindItem(final BaseViewHolder holder, final int position) {
        this.bindHolder((ExerciseViewHolder)holder, position);
    }
    
    /**
     * Runs the base binding first. Then, only for position 0, it records that row's action view.
     * An exception from the cast or the binding access is logged instead of aborting the bind.
     */
    public void bindHolder(final ExerciseViewHolder exerciseViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(exerciseViewHolder, "holder");
        super.onBindViewHolder(exerciseViewHolder, n);
        if (n == 0) {
            try {
                this.currentView = ((RowExerciseBinding)exerciseViewHolder.getBinding()).rowExerciseAction;
            }
            catch (final Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }
    
    @Override
    public ExerciseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every view type gets an ExerciseViewHolder wrapping the binding returned by the base
        // adapter's createBinding.
        return new ExerciseViewHolder((RowExerciseBinding)this.createBinding(viewGroup));
    }
    
    @Override
    public RowExerciseBinding inflateBinding(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Inflates with attachToParent false because RecyclerView attaches row views itself.
        final RowExerciseBinding binding = RowExerciseBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
    
    public static final class ExerciseViewHolder extends BaseViewHolder
    {
        public ExerciseViewHolder(final RowExerciseBinding view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Each call installs three click handlers that capture the given item and presenter. A
         * recycled holder therefore reports the item it was most recently bound to.
         */
        private final void bindListeners(final ItemData item, final ScreenView presenter) {
            ((RowExerciseBinding)this.getBinding()).rowExerciseContinueBtn.setOnClickListener(new Function0() {
                @Override
                public Object invoke() {
                    this.invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    presenter.onContinueClick(item);
                }
            });
            ((RowExerciseBinding)this.getBinding()).rowExerciseAction.setOnClickListener(new Function0() {
                @Override
                public Object invoke() {
                    this.invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    presenter.onExerciseClick(item);
                }
            });
            ((RowExerciseBinding)this.getBinding()).rowExerciseContinueWrongsBtn.setOnClickListener(new Function0() {
                @Override
                public Object invoke() {
                    this.invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    presenter.onContinueWrongsClick(item);
                }
            });
        }

        private final void bindActions(final ItemData itemData, final ScreenView screenView) {
            // The continue button is hidden when both the wrong and remaining counts are zero or
            // less. Otherwise it is shown, with one text when some answers are correct and the
            // other when none are. Example: wrong 0, remaining 3, correct 2 shows the first text;
            // wrong 0, remaining 0 hides it whatever the correct count.
            if (itemData.getWrongCount() <= 0 && itemData.getRemainingCount() <= 0) {
                final CardViewButton rowExerciseContinueBtn = ((RowExerciseBinding)this.getBinding()).rowExerciseContinueBtn;
                Intrinsics.checkNotNullExpressionValue(rowExerciseContinueBtn, "rowExerciseContinueBtn");
                ViewExtensionsKt.setGone(rowExerciseContinueBtn);
            }
            else {
                int buttonText;
                if (itemData.getCorrectCount() > 0) {
                    buttonText = 2131952111;
                }
                else {
                    buttonText = 2131952113;
                }
                ((RowExerciseBinding)this.getBinding()).rowExerciseContinueBtn.setButtonText(buttonText);
                final CardViewButton rowExerciseContinueBtn2 = ((RowExerciseBinding)this.getBinding()).rowExerciseContinueBtn;
                Intrinsics.checkNotNullExpressionValue(rowExerciseContinueBtn2, "rowExerciseContinueBtn");
                ViewExtensionsKt.setVisible(rowExerciseContinueBtn2);
            }
            final CardViewButton rowExerciseContinueWrongsBtn = ((RowExerciseBinding)this.getBinding()).rowExerciseContinueWrongsBtn;
            Intrinsics.checkNotNullExpressionValue(rowExerciseContinueWrongsBtn, "rowExerciseContinueWrongsBtn");
            // The continue-wrongs button depends only on a positive wrong count, independent of
            // the continue button.
            ViewExtensionsKt.setVisibleOrGone(rowExerciseContinueWrongsBtn, itemData.getWrongCount() > 0);
            // Listeners are attached on every bind, even when a button has just been hidden.
            this.bindListeners(itemData, screenView);
        }

        private final void bindChart(final ItemData item) {
            ((RowExerciseBinding)this.getBinding()).rowExerciseChart.setDataPoints(new float[]{item.getWrongCount(), item.getRemainingCount(), item.getCorrectCount()});
            ((RowExerciseBinding)this.getBinding()).rowExerciseChart.setSliceColor(new int[]{2131099854, 2131099849, 2131099850});
            ((RowExerciseBinding)this.getBinding()).rowExerciseChart.setCenterColor(2131099732);
            final TextView percentView = ((RowExerciseBinding)this.getBinding()).rowExercisePercent;
            // The "%s%%" pattern appends a literal percent sign, so a getPercent() of 75 is shown
            // as "75%".
            final String percentText = String.format(Locale.ENGLISH, "%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(item.getPercent())}, 1));
            Intrinsics.checkNotNullExpressionValue(percentText, "format(locale, this, *args)");
            percentView.setText(percentText);
        }

        private final void bindCounts(final ItemData item) {
            ((RowExerciseBinding)this.getBinding()).rowExerciseCorrectCount.setText(String.valueOf(item.getCorrectCount()));
            ((RowExerciseBinding)this.getBinding()).rowExerciseWrongCount.setText(String.valueOf(item.getWrongCount()));
            ((RowExerciseBinding)this.getBinding()).rowExerciseRemainingCount.setText(String.valueOf(item.getRemainingCount()));
        }

        @Override
        public void onBind(final Object item, final Object presenter) {
            this.bind((ItemData)item, (ScreenView)presenter);
        }

        /**
         * Sets the title to one of two texts chosen by isCompleted, then fills the counts, buttons
         * and chart. The buttons and chart read the same counts that bindCounts has just
         * displayed.
         */
        public void bind(final ItemData item, final ScreenView presenter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            ((RowExerciseBinding)this.getBinding()).rowExerciseTitle.setText(item.isCompleted() ? 2131952118 : 2131952119);
            this.bindCounts(item);
            this.bindActions(item, presenter);
            this.bindChart(item);
        }
    }
}
