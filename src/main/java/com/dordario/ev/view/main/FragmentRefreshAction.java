/*
 * Second step of the tutorial chain started by MainPresenter.refreshMainFragment. When the
 * showMode14Prompt action fires, it switches the main fragment to its books tab. After 500 ms it
 * shows showMode15Dialog, whose action, FragmentReloadAction, moves to the learn tab.
 */
package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.main.fragment.MainFragment;

import unnamed.DialogHelper;
import unnamed.MainView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class FragmentRefreshAction extends Lambda implements Function0 {
   final MainFragment fragment;
   final MainPresenter presenter;

   FragmentRefreshAction(MainFragment fragment, MainPresenter presenter) {
      super(0);
      this.fragment = fragment;
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      this.refresh();
      return Unit.INSTANCE;
   }

   public final void refresh() {
      this.fragment.selectBooksTab();
      MainView view = MainPresenter.getHostFrom(this.presenter);
      // Without a view nothing is posted, and the chain stops after the tab switch.
      if (view != null) {
         // Uses the same 500 ms delay that refreshMainFragment waits before the first prompt.
         view.postDelayed(() -> refreshFragmentLater(this.presenter, this.fragment), 500L);
      }

   }

   private static final void refreshFragmentLater(MainPresenter presenter, MainFragment fragment) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(fragment, "$it");
      // The activity is read from the presenter's weak reference when the post runs, not when
      // refresh was called.
      DialogHelper.INSTANCE.showMode15Dialog((FragmentActivity)MainPresenter.getActivityRefFrom(presenter).get(), new FragmentReloadAction(fragment));
   }
}
