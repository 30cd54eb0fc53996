/*
 * Neutral-button handler of the update database prompt shown by
 * MainPresenter.showUpdateDatabasePrompt. Pressing it turns off the preference flag that the
 * prompt checks, so later startup passes skip the prompt.
 */
package com.dordario.ev.view.main;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ClearUpdatePromptAction extends Lambda implements Function1 {
   public static final ClearUpdatePromptAction INSTANCE = new ClearUpdatePromptAction();

   ClearUpdatePromptAction() {
      super(1);
   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      AppPreferences.INSTANCE.setShouldShowDatabaseUpdateDialog(false);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((MaterialDialog) o);
      return Unit.INSTANCE;
   }
}
