package com.dordario.ev.view.main;

import com.dordario.ev.util.RateThisApp;

import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

final class RateClearAction extends zk1 implements e31 {
   public static final RateClearAction INSTANCE = new RateClearAction();

   RateClearAction() {
      super(1);
   }

   /**
    * Clears RateThisApp's shared preferences; it does not call setOptOut.
    */
   public final void invoke(ft1 it) {
      eh1.g(it, "it");
      RateThisApp.clearSharedPreferences();
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return ss3.a;
   }
}
