package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.RateThisApp;

import unnamed.ContextUtils;
import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

final class RateOptOutAction extends zk1 implements e31 {
   final MainPresenter presenter;

   RateOptOutAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   /**
    * Opens the store page, then sets opt-out and saves the choice as true. Opt-out is set even
    * when the activity is gone.
    */
   public final void invoke(ft1 it) {
      eh1.g(it, "it");
      FragmentActivity activity = MainPresenter.getActivityFrom(this.presenter);
      if (activity != null) {
         ContextUtils.openStorePage(activity);
      }
      RateThisApp.setOptOut(true);
      FragmentActivity current = MainPresenter.getActivityFrom(this.presenter);
      if (current != null) {
         ContextUtils.saveRateChoice(current, true);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return ss3.a;
   }
}
