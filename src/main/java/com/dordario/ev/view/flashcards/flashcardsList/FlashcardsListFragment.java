/*
 * Shows flashcards as a swipe-card list with a toolbar and a floating add button, and passes user
 * actions to a FlashcardListPresenter. onCreate builds that presenter from a weak reference to
 * this fragment and from the hosting FlashcardsActivity's flashcards presenter, which is null
 * under any other host. getPresenter throws if it is called before onCreate has stored a
 * presenter. setupViews sends both the empty-state call-to-action and the throttled FAB to the
 * same onAddClicked. bindData forwards navigation directions to the base activity.
 */
package com.dordario.ev.view.flashcards.flashcardsList;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.flashcards.FlashcardsActivity;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

import unnamed.FlashcardListActions;
import unnamed.FlashcardListPresenter;
import unnamed.FlashcardListView;
import unnamed.FlashcardListScreen;
import unnamed.FragmentFlashcardsListBinding;
import com.mikepenz.iconics.typeface.IIcon;
import unnamed.SwipeCardsFragment;
import unnamed.SwipeCardsLayout;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Lambda;

public final class FlashcardsListFragment extends SwipeCardsFragment<FlashcardListActions, FragmentFlashcardsListBinding> implements FlashcardListScreen {

   private final int layoutResId;
   private final boolean hasToolbar;
   private final int titleResId;
   public FlashcardListActions presenter;
   private final int emptyStateResId;

   /**
    * The layout, title and empty-state resource ids are fixed here, and the toolbar flag is set to
    * true; only the overriding getters below return them.
    */
   public FlashcardsListFragment() {   
      this.layoutResId = 2131623941;
      this.hasToolbar = true;
      this.titleResId = 2131951709;
      this.emptyStateResId = 2131952172;
   }

   @Override
   public int getEmptyStateResId() {
      return this.emptyStateResId;
   }

   @Override
   public SwipeCardsLayout getSwipeCardsLayout() {
      // The swipe layout is read through the binding; if the field is null, the Kotlin not-null
      // check throws at once and names the field, rather than letting a later call fail.
      SwipeCardsLayout swipeCardsLayout = ((FragmentFlashcardsListBinding)this.getBinding()).fragmentSwipeCardsLayout;
      Intrinsics.checkNotNullExpressionValue(swipeCardsLayout, "fragmentSwipeCardsLayout");
      return swipeCardsLayout;
   }

   @Override
   public int getTitleResId() {
      return this.titleResId;
   }

   @Override
   public void setupViews() {
      super.setupViews();
      ((FragmentFlashcardsListBinding)this.getBinding()).fragmentSwipeCardsLayout.emptyStateView.setCtaButtonText(2131952150);
      // This is a one-argument Kotlin function object: invoke casts its argument to View, runs
      // onCtaClick and returns Unit, which matches the Function1 shape the listener setter takes.
      final class CtaClickCallback extends Lambda implements Function1 {

      public final void onCtaClick(View view) {
         Intrinsics.checkNotNullParameter(view, "it");
         // The presenter is looked up when the click happens, not captured here, so the click uses
         // whatever presenter onCreate has stored by then.
         getPresenter().onAddClicked();
      }

      @Override
      public Object invoke(Object view) {
         this.onCtaClick((View)view);
         return Unit.INSTANCE;
      }

      CtaClickCallback() {
         super(1);
      }
   }

   ((FragmentFlashcardsListBinding)this.getBinding()).fragmentSwipeCardsLayout.emptyStateView.setOnCtaButtonClickListener(new CtaClickCallback());
      MaterialCardView fab = ((FragmentFlashcardsListBinding)this.getBinding()).flashcardsListFab;
      Intrinsics.checkNotNullExpressionValue(fab, "flashcardsListFab");
      final class FabClickAction extends Lambda implements Function0 {

      public final void onFabClick() {
         getPresenter().onAddClicked();
      }

      @Override
      public Object invoke() {
         this.onFabClick();
         return Unit.INSTANCE;
      }

      FabClickAction() {
         super(0);
      }
   }

   // The FAB uses the throttled click helper instead of a plain listener; the 0L, 1 and null are
   // the Kotlin default-argument form of that call.
   ViewExtensionsKt.onClickThrottled$default(fab, 0L, new FabClickAction(), 1, null);
   }

   @Override
   public FlashcardListActions getPresenter() {
      // The field works like a lateinit property: if it is still null, the Kotlin helper throws
      // UninitializedPropertyAccessException, so the return null after it is never reached.
      FlashcardListActions presenter = this.presenter;
      if (presenter != null) {
         return presenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   public void setPresenter(FlashcardListActions presenter) {
      // The parameter check rejects null, so this setter never stores null in the field.
      Intrinsics.checkNotNullParameter(presenter, "<set-?>");
      this.presenter = presenter;
   }

  @Override
   public FragmentFlashcardsListBinding createBinding(ViewGroup group) {
   
      // Inflating with attachToParent set to false means the parent group only supplies layout
      // parameters; the view is not added to it here.
      FragmentFlashcardsListBinding binding = FragmentFlashcardsListBinding.inflate(this.getLayoutInflater(), group, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void bindToolbar(Toolbar toolbar, int resId, IIcon icon) {
      Intrinsics.checkNotNullParameter(toolbar, "toolbar");
      Intrinsics.checkNotNullParameter(icon, "icon");
      configureToolbar(toolbar, resId, icon);
   }

   @Override
   public void bindData(NavDirections directions) {
      Intrinsics.checkNotNullParameter(directions, "directions");
      // If getBaseActivity() returns null, the directions are dropped without error.
      BaseActivity activity = this.getBaseActivity();
      if (activity != null) {
         activity.navigateToDirections(directions);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The instanceof test means a host other than FlashcardsActivity yields a null activity
      // presenter instead of a ClassCastException; the list presenter is still created, just
      // without it.
      FragmentActivity activity = this.getActivity();
     FlashcardsActivity flashcardsActivity;
      if (activity instanceof FlashcardsActivity) {
         flashcardsActivity = (FlashcardsActivity)activity;
      } else {
        flashcardsActivity = null;
      }

      FlashcardListView activityPresenter;
      if (flashcardsActivity != null) {
         activityPresenter = flashcardsActivity.getFlashcardsPresenter();
      } else {
         activityPresenter = null;
      }

      // The presenter gets this fragment only through a WeakReference, so it holds no strong
      // reference to the fragment.
      this.setPresenter(new FlashcardListPresenter(new WeakReference(this), activityPresenter));
   }

   @Override
   public boolean shouldShowToolbar() {
      return this.hasToolbar;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutResId;
   }

   @Override
   public void applyToolbar(Toolbar toolbar) {
      Intrinsics.checkNotNullParameter(toolbar, "<this>");
      // The title comes from getTitleResId(); after that, the presenter's setupToolbar receives
      // the same toolbar.
      toolbar.setTitle(this.getString(this.getTitleResId()));
      this.getPresenter().setupToolbar(toolbar);
   }
}
