/*
 * Wraps creation of an offline backup of type APP_UPDATE in a Callable. MainPresenter runs it
 * through Completable.fromCallable on the io scheduler. call() makes the backup and returns Unit,
 * which the Completable ignores.
 */
package com.dordario.ev.view.main;

import android.content.Context;

import com.dordario.ev.view.settings.backup.objects.BackupOfflineType;

import java.util.concurrent.Callable;

import unnamed.ContextUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AppUpdateBackupTask implements Callable {
   final Context context;

   public AppUpdateBackupTask(Context context) {
      super();
      this.context = context;
   }

   @Override
   public Object call() {
      this.startAppUpdateBackup();
      return Unit.INSTANCE;
   }

   public final void startAppUpdateBackup() {
      // The backup gets the application context, not the held one, so the io thread does not work
      // through an activity context.
      Context applicationContext = this.context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      ContextUtils.createOfflineBackup(applicationContext, BackupOfflineType.APP_UPDATE);
   }
}
