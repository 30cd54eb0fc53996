/*
 * Callback that MainPresenter.sendDeviceIdentifier passes to fetchUserInfo. It receives an int
 * result code and updates preferences to match.
 */
package com.dordario.ev.view.main;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppPreferences;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class BackupChoiceListener extends Lambda implements Function1 {
   public static final BackupChoiceListener INSTANCE = new BackupChoiceListener();

   BackupChoiceListener() {
      super(1);
   }

   public final void invoke(int it) {
      // -2 withdraws the stored terms acceptance. Both -2 and 1 record the current time in ms as
      // the last user update time. Any other code changes nothing.
      if (it == -2) {
         AppPreferences.INSTANCE.setUserAcceptedTerms(false);
      }

      if (it == -2 || it == 1) {
         AppPreferencesNonBackup.INSTANCE.setLastUserUpdateTime((new Date()).getTime());
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke(((Number) o).intValue());
      return Unit.INSTANCE;
   }
}
