/*
 * Hosts the list of books to review and acts as the view its presenter drives. onCreate builds the
 * presenter, onViewCreated attaches it to the host activity and onResume forwards the resume to
 * it, so the presenter must exist before either of those runs. The presenter calls back into
 * setAdapter to fill the list, openBook to start a review and openBilling to show the purchase
 * flow.
 */
package com.dordario.ev.view.main.reviewBooksList;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.review.ReviewActivity;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.BookPermissionPresenter;
import androidx.core.os.BundleKt;
import unnamed.ContextExtensionsKt;
import unnamed.FlashcardSelectionListener;
import unnamed.FragmentPresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemAdapter3;
import kotlin.TuplesKt;
import unnamed.ReviewBooksListBinding;
import unnamed.ReviewBooksListView;

public final class ReviewBooksListFragment extends BaseFragment<ReviewBooksListBinding> implements ReviewBooksListView {
   /**
    * Assigned in onCreate; any lifecycle method that reads it earlier throws an
    * uninitialized-property exception instead of a plain NullPointerException.
    */
   private FlashcardSelectionListener presenter;

   @Override
   public void openBook(int id) {
      FragmentActivity activity = this.getActivity();
      // getActivity is null once the fragment is detached, so a late call from the presenter does
      // nothing.
      if (activity != null) {
         // The book id goes to ReviewActivity as an int extra under "book_id".
         ContextExtensionsKt.startActivityWithExtras(activity, ReviewActivity.class, BundleKt.bundleOf(TuplesKt.to("book_id", id)));
      }

   }

   @Override
   public ReviewBooksListBinding createBinding(ViewGroup parent) {
      ReviewBooksListBinding binding = ReviewBooksListBinding.inflate(this.getLayoutInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void openBilling() {
      BaseActivity activity = this.getBaseActivity();
      if (activity != null) {
         activity.openToBuyClicked();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The presenter only holds a weak reference, so it does not keep a destroyed fragment in
      // memory.
      this.presenter = new BookPermissionPresenter(new WeakReference<>(this));
   }

   @Override
   public void onResume() {
      super.onResume();
      FlashcardSelectionListener presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      presenter.onResume();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      presenter.attachActivity(this.getActivity());
   }

   @Override
   public void setAdapter(ItemAdapter3 adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      ((ReviewBooksListBinding)this.getViewBinding()).list.setAdapter(adapter);
      ((ReviewBooksListBinding)this.getViewBinding()).list.setNestedScrollingEnabled(false);
   }
}
