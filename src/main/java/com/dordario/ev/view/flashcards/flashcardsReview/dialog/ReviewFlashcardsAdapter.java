/*
 * Shows a list of review items as RecyclerView rows. Each row shows the item's title, hides the
 * book and unit views, and draws a divider between rows. When the adapter's type is EVALUATED, the
 * title is tinted by the item's learning state. onCreateViewHolder inflates a row binding and
 * wraps it in ReviewRowViewHolder. onBindViewHolder hands off to bindRow, which fills the row and
 * sets a click listener that passes the row's item to the listener given at construction.
 */
package com.dordario.ev.view.flashcards.flashcardsReview.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReviewItem;
import unnamed.ReviewRowBinding;
import unnamed.ViewExtensionsKt;

public final class ReviewFlashcardsAdapter extends RecyclerView.Adapter {

   /**
    * Held by reference, not copied. getItemCount and bindRow both read it, so adapter positions
    * index straight into this list.
    */
   private final List items;

   /**
    * Fixed for the adapter's lifetime, so either every row gets state coloring (EVALUATED) or none
    * does.
    */
   private final ReviewFlashcardsDialog.FlashcardsReviewDialogType type;

   /**
    * Receives the ReviewItem of a tapped row. In ReviewFlashcardsDialog this is a
    * ReviewFlashcardsDialogClickHandler.
    */
   private final Function1 onItemClickListener;

   public ReviewFlashcardsAdapter(List listItems, ReviewFlashcardsDialog.FlashcardsReviewDialogType type, Function1 onClickListener) {
      super();
      Intrinsics.checkNotNullParameter(listItems, "listItems");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      this.items = listItems;
      this.type = type;
      this.onItemClickListener = onClickListener;
   }

   /**
    * Target of each row's click lambda. It forwards the item captured at bind time and ignores the
    * clicked view.
    */
   private static final void onRowClick(ReviewFlashcardsAdapter adapter, ReviewItem item, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      adapter.onItemClickListener.invoke(item);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates ReviewRowViewHolder instances.
      this.bindRow((ReviewFlashcardsAdapter.ReviewRowViewHolder) holder, position);
   }

   public void bindRow(ReviewFlashcardsAdapter.ReviewRowViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
      ReviewItem item = (ReviewItem) this.items.get(position);
      holder.getBinding().title.setText(item.getTitle());
      TextView book = holder.getBinding().book;
      Intrinsics.checkNotNullExpressionValue(book, "rowReviewDialogBook");
      // Book and unit are hidden on every row, whatever the dialog type.
      ViewExtensionsKt.setGone(book);
      TextView unit = holder.getBinding().unit;
      Intrinsics.checkNotNullExpressionValue(unit, "rowReviewDialogUnit");
      ViewExtensionsKt.setGone(unit);
      // With 3 items, positions 0 and 1 get a divider and position 2 does not, since 2 < 3 - 1 is
      // false.
      FrameLayout divider = holder.getBinding().divider;
      Intrinsics.checkNotNullExpressionValue(divider, "rowReviewDialogDivider");
      // No divider after the last row
      ViewExtensionsKt.setVisibleOrGone(divider, position < this.getItemCount() - 1);
      if (this.type == ReviewFlashcardsDialog.FlashcardsReviewDialogType.EVALUATED) {
         WordLearningState state = item.getState();
         int textColorRes;
         // Maps each of the four learning states to a color resource id. A null state makes the
         // switch throw NullPointerException, and any state without a case throws
         // NoWhenBranchMatchedException.
         switch (state) {
            case FAILED:
               textColorRes = 2131099869;
               break;
            case NOT_STARTED:
               textColorRes = 2131100069;
               break;
            case LEARNING:
               textColorRes = 2131099871;
               break;
            case LEARNED:
               textColorRes = 2131099870;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         Context context = holder.itemView.getContext();
         TextView title = holder.getBinding().title;
         Intrinsics.checkNotNull(context);
         // getColorValue turns the resource id into a color int using the row's context.
         title.setTextColor(ContextExtensionsKt.getColorValue(context, textColorRes));
      }

      // The listener is replaced on every bind, so a recycled row always reports the item it was
      // most recently bound to.
      holder.getBinding().getRoot().setOnClickListener(view -> onRowClick(this, item, view));
   }

   @Override
   public ReviewFlashcardsAdapter.ReviewRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still lets
      // the row's layout params be resolved.
      ReviewRowBinding binding = ReviewRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ReviewFlashcardsAdapter.ReviewRowViewHolder(binding);
   }

   /**
    * Keeps the row binding so bindRow can reach the title, book, unit and divider views directly.
    */
   public static final class ReviewRowViewHolder extends RecyclerView.ViewHolder {
      private final ReviewRowBinding binding;

      public ReviewRowViewHolder(ReviewRowBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ReviewRowBinding getBinding() {
         return this.binding;
      }
   }
}
