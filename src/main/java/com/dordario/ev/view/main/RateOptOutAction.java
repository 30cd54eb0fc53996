/*
 * Positive-button handler of the rate dialog from MainPresenter.showRateDialog. It opens the store
 * page, then turns RateThisApp's opt-out on and saves the choice as true.
 */
package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.RateThisApp;

import unnamed.ContextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RateOptOutAction extends Lambda implements Function1 {
   final MainPresenter presenter;

   RateOptOutAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The activity is looked up separately for each use. If it is gone, the store page and the
      // saved choice are skipped, but setOptOut(true) still runs.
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
      this.invoke((MaterialDialog) o);
      return Unit.INSTANCE;
   }
}
