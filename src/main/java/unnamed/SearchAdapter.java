/*
 * Supplies RecyclerView rows for a list of search suggestions. onCreateViewHolder inflates a
 * RowSearchBinding row into a SearchViewHolder, and onBindViewHolder passes the item at the bound
 * position, together with the shared presenter, to that holder's bind. bind fills three text views
 * from the item and installs a click listener that sends the item back through
 * presenter.onSuggestionClicked. The list is kept by reference, so getItemCount follows changes
 * made to it elsewhere.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Every entry in items is cast to SearchEntry.SearchItem when bound, and any other type fails
 * with ClassCastException.
 */
public final class SearchAdapter extends RecyclerView.Adapter {
   private List items;
   private final SearchPresenter presenter;

   public SearchAdapter(List itemList, SearchPresenter presenter) {
      super();
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.items = itemList;
      this.presenter = presenter;
   }

   @Override
   public int getItemCount() {
      // Reads the stored list on every call; nothing is cached.
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders only ever come from onCreateViewHolder here, so the cast to SearchViewHolder
      // holds.
      this.bindItem((SearchAdapter.SearchViewHolder)holder, position);
   }

   public void bindItem(SearchAdapter.SearchViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position must lie in [0, size); List.get throws IndexOutOfBoundsException outside that
      // range.
      holder.bind((SearchEntry.SearchItem)this.items.get(position), this.presenter);
   }

   @Override
   public SearchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // attachToParent is false because RecyclerView adds the row to the parent itself.
      RowSearchBinding binding = RowSearchBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new SearchAdapter.SearchViewHolder(binding);
   }

   public static final class SearchViewHolder extends RecyclerView.ViewHolder {
      private final RowSearchBinding binding;

      public SearchViewHolder(RowSearchBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * Receives the presenter and item captured at bind time, so a click reports the item that
       * was bound to that row most recently.
       */
      private static final void bind$lambda$1$lambda$0(SearchPresenter $presenter, SearchEntry.SearchItem $searchItem, View it) {
         Intrinsics.checkNotNullParameter($presenter, "$presenter");
         Intrinsics.checkNotNullParameter($searchItem, "$searchItem");
         $presenter.onSuggestionClicked($searchItem);
      }

      public final void bind(SearchEntry.SearchItem searchItem, SearchPresenter presenter) {
         Intrinsics.checkNotNullParameter(searchItem, "searchItem");
         Intrinsics.checkNotNullParameter(presenter, "presenter");
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // Both lines come from item values formatted with string resource ids. Title uses
         // getPadding and subtitle uses getEndIcon.
         String title = ContextExtensionsKt.getFormattedString(context, searchItem.getPadding(), 2131952565);
         context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         String subtitle = ContextExtensionsKt.getFormattedString(context, searchItem.getEndIcon(), 2131952566);
         // With a label, both formatted lines go on top and the label takes the second line.
         if (searchItem.getLabel().length() > 0) {
            // Example: label "x" gives header "title\nsubtitle" and detail "x"; an empty label
            // leaves header as title and detail as subtitle.
            title = title + "\n" + subtitle;
            subtitle = searchItem.getLabel();
         }

         TextView headerView = this.binding.headerText;
         headerView.setText((CharSequence)title);
         TextView detailView = this.binding.detailText;
         detailView.setText((CharSequence)subtitle);
         TextView itemView = this.binding.itemText;
         itemView.setText(searchItem.getText());
         // Replaces any earlier listener on the recycled row, so a stale item is never reported.
         this.binding.getRoot().setOnClickListener(view -> bind$lambda$1$lambda$0(presenter, searchItem, view));
      }
   }
}
