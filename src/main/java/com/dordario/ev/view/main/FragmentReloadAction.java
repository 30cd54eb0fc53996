package com.dordario.ev.view.main;

import com.dordario.ev.view.main.fragment.MainFragment;

import unnamed.b31;
import unnamed.ss3;
import unnamed.zk1;

final class FragmentReloadAction extends zk1 implements b31 {
   final MainFragment fragment;

   FragmentReloadAction(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.reload();
      return ss3.a;
   }

   /**
    * Ends the highlight started by FragmentRefreshAction; the fragment is held strongly until
    * then.
    */
   public final void reload() {
      this.fragment.endHighlight();
   }
}
