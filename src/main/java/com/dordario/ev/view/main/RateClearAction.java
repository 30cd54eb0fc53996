/*
 * Negative-button handler of the rate dialog from MainPresenter.showRateDialog. It clears
 * RateThisApp's stored preferences and changes nothing else.
 */
package com.dordario.ev.view.main;

import com.dordario.ev.util.RateThisApp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RateClearAction extends Lambda implements Function1 {
   public static final RateClearAction INSTANCE = new RateClearAction();

   RateClearAction() {
      super(1);
   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      RateThisApp.clearSharedPreferences();
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((MaterialDialog) o);
      return Unit.INSTANCE;
   }
}
