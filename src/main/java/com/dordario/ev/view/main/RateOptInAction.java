/*
 * Neutral-button handler of the rate dialog from MainPresenter.showRateDialog. It turns
 * RateThisApp's opt-out off and saves the choice as false through the presenter's current
 * activity.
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

final class RateOptInAction extends Lambda implements Function1 {
   final MainPresenter presenter;

   RateOptInAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      RateThisApp.setOptOut(false);
      FragmentActivity activity = MainPresenter.getActivityFrom(this.presenter);
      // The activity is read from the presenter's weak reference at click time. If it is gone,
      // only the RateThisApp flag changes.
      if (activity != null) {
         ContextUtils.saveRateChoice(activity, false);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((MaterialDialog) o);
      return Unit.INSTANCE;
   }
}
