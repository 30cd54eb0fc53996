package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.main.fragment.MainFragment;

import unnamed.DialogHelper;
import unnamed.MainView;
import unnamed.b31;
import unnamed.eh1;
import unnamed.ss3;
import unnamed.zk1;

final class FragmentRefreshAction extends zk1 implements b31 {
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
      return ss3.a;
   }

   /**
    * Runs when the mode-14 prompt is confirmed. It starts the highlight, then 500 ms later shows
    * the mode-15 dialog, whose action ends the highlight. If the view is gone, no dialog is
    * posted.
    */
   public final void refresh() {
      this.fragment.startHighlight();
      MainView view = MainPresenter.getHostFrom(this.presenter);
      if (view != null) {
         view.postDelayed(() -> refreshFragmentLater(this.presenter, this.fragment), 500L);
      }

   }

   private static final void refreshFragmentLater(MainPresenter presenter, MainFragment fragment) {
      eh1.g(presenter, "this$0");
      eh1.g(fragment, "$it");
      DialogHelper.INSTANCE.showMode15Dialog((FragmentActivity)MainPresenter.getActivityRefFrom(presenter).get(), new FragmentReloadAction(fragment));
   }
}
