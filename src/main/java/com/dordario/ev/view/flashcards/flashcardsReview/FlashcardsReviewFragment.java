/*
 * Shows a flashcard review screen inside ReviewActivity and delegates its work to a ViewBinder2
 * controller obtained through the activity's getPresenter3().getController(). onCreate stores that
 * controller and attaches a weak reference to this fragment to it. onViewCreated then asks the
 * controller to show a dialog for the activity and the card state, which is fetched lazily from
 * the FeatureViewModel that getViewModel() returns. When the host is not a ReviewActivity the
 * controller stays null and both steps are skipped. Back press finishes the base activity and
 * reports the event as handled.
 */
package com.dordario.ev.view.flashcards.flashcardsReview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.review.ReviewActivity;

import java.lang.ref.WeakReference;

import unnamed.FeatureViewModel;
import unnamed.FlashcardCardState;
import unnamed.FlashcardsReviewContract;
import unnamed.ViewBinder2;
import unnamed.NavigationHost;
import unnamed.ToolbarFragment;
import unnamed.ToolbarLayoutBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public final class FlashcardsReviewFragment extends ToolbarFragment<ViewBinder2> implements FlashcardsReviewContract {

   private ViewBinder2 presenter;
   private final int layoutResId;
   private final Lazy cardStateLazy;
   private final int menuResId;


   public FlashcardsReviewFragment() {   
      this.layoutResId = 2131623940;
      this.menuResId = 2131361878;
      // This function object reaches the card state through getHost, so the view model is not
      // touched while the fragment is being constructed.
      final class CardStateProvider extends Lambda implements Function0 {

      @Override
      public final FlashcardCardState invoke() {   
         return getHost(FlashcardsReviewFragment.this).getCardState();
      }

      CardStateProvider() {
         super(0);
      }
   }

      // The Kotlin lazy runs the provider on the first getCardState(), which here happens in
      // onViewCreated, and caches the result for the fragment's lifetime.
      this.cardStateLazy = LazyKt.lazy(new CardStateProvider());
   }

   /**
    * This static accessor lets CardStateProvider reach getViewModel() on the outer fragment.
    */
   public static final FeatureViewModel getHost(FlashcardsReviewFragment fragment) {
      return fragment.getViewModel();
   }

   private final FlashcardCardState getCardState() {
      return (FlashcardCardState)this.cardStateLazy.getValue();
   }

   @Override
   public ViewBinder2 getPresenter() {
      return this.presenter;
   }

   public void setPresenter(ViewBinder2 presenter) {
      this.presenter = presenter;
   }

   @Override
   public void setLoading(boolean loading) {
      ((ToolbarLayoutBinding)this.getBinding()).loadingView.setLoading(loading);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
     FragmentActivity activity = this.getActivity();
     ReviewActivity reviewActivity;
      // A host that is not a ReviewActivity yields a null activity presenter, so the controller
      // below is null too.
      if (activity instanceof ReviewActivity) {
         reviewActivity = (ReviewActivity)activity;
      } else {
        reviewActivity = null;
      }

      NavigationHost activityPresenter;
      if (reviewActivity != null) {
         activityPresenter = reviewActivity.getPresenter3();
      } else {
        activityPresenter = null;
      }

      ViewBinder2 reviewPresenter;
      if (activityPresenter != null) {
         reviewPresenter = activityPresenter.getController();
      } else {
        reviewPresenter = null;
      }

      // The controller is stored and then read back through getPresenter(), and it receives this
      // fragment only through a WeakReference.
      this.setPresenter(reviewPresenter);
      ViewBinder2 currentPresenter = this.getPresenter();
      if (currentPresenter != null) {
         currentPresenter.attach(new WeakReference(this));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ViewBinder2 presenter = this.getPresenter();
      if (presenter != null) {
         // This runs each time the fragment's view is created, not once per fragment, and passes
         // the lazily cached card state.
         presenter.showDialog(this.getActivity(), this.getCardState());
      }

   }

   @Override
   public int getMenuResId() {
      return this.menuResId;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutResId;
   }

   /** The card's delete confirmation (FlashcardPresenter), shown as DialogHelper2 shows dialogs. */
   @Override
   public void showDialog(int titleRes, int messageRes, kotlin.jvm.functions.Function1 builder) {
      // This defers to the FlashcardsReviewContract default method without changing its arguments.
      FlashcardsReviewContract.super.showDialog(titleRes, messageRes, builder);
   }

   @Override
   public boolean onBackPressed() {
      // Back press finishes the whole activity instead of popping back through the fragment stack,
      // and returns true even when there is no base activity, so the back event is always
      // consumed.
      Activity activity = this.getBaseActivity();
      if (activity != null) {
         activity.finish();
      }

      return true;
   }

}
