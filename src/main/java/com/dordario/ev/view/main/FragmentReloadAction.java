/*
 * Last step of the tutorial chain. FragmentRefreshAction passes it to
 * DialogHelper.showMode15Dialog, and when invoked it switches the held MainFragment to its learn
 * tab.
 */
package com.dordario.ev.view.main;

import com.dordario.ev.view.main.fragment.MainFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class FragmentReloadAction extends Lambda implements Function0 {
   final MainFragment fragment;

   FragmentReloadAction(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.reload();
      return Unit.INSTANCE;
   }

   public final void reload() {
      this.fragment.selectLearnTab();
   }
}
