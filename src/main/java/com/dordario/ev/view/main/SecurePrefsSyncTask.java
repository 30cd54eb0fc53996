/*
 * Callable that MainPresenter.syncSecurePreferences runs on io. It calls
 * AppSecurePreferences.logoutIfUserChanged, and any exception reaches ErrorSubscriber.
 */
package com.dordario.ev.view.main;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SecurePrefsSyncTask implements Callable {
   @Override
   public Object call() {
      this.runSecureSync();
      return Unit.INSTANCE;
   }

   public final void runSecureSync() {
      AppSecurePreferences.INSTANCE.logoutIfUserChanged();
   }
}
