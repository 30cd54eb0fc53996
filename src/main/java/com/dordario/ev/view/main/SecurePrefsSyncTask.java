package com.dordario.ev.view.main;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.util.concurrent.Callable;

import unnamed.ss3;

/**
 * Callable wrapper so AppSecurePreferences.sync can run through the yv chain.
 */
public final class SecurePrefsSyncTask implements Callable {
   @Override
   public Object call() {
      this.runSecureSync();
      return ss3.a;
   }

   public final void runSecureSync() {
      AppSecurePreferences.INSTANCE.sync();
   }
}
