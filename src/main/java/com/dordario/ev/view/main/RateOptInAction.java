package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.RateThisApp;

import unnamed.ContextUtils;
import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

final class RateOptInAction extends zk1 implements e31 {
   final MainPresenter presenter;

   RateOptInAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   /**
    * Clears opt-out and saves the choice as false. Unlike the opt-out action, it does not open the
    * store page.
    */
   public final void invoke(ft1 it) {
      eh1.g(it, "it");
      RateThisApp.setOptOut(false);
      FragmentActivity activity = MainPresenter.getActivityFrom(this.presenter);
      if (activity != null) {
         ContextUtils.saveRateChoice(activity, false);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return ss3.a;
   }
}
