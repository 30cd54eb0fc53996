/*
 * Callable that MainPresenter runs on the io scheduler at startup and again after a permission
 * answer. It starts the background jobs and then enqueues scheduled work.
 */
package com.dordario.ev.view.main;

import android.content.Context;

import java.util.concurrent.Callable;

import unnamed.AppUtils;
import unnamed.BackgroundJobs;
import unnamed.WorkScheduler;
import kotlin.Unit;

public final class BackgroundInitTask implements Callable {
   final Context context;

   public BackgroundInitTask(Context context) {
      super();
      this.context = context;
   }

   @Override
   public Object call() {
      this.runBackgroundSetup();
      return Unit.INSTANCE;
   }

   public final void runBackgroundSetup() {
      // A failure in BackgroundJobs.start is logged and swallowed, so WorkScheduler.enqueue below
      // still runs.
      try {
         BackgroundJobs.start();
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
      }

      WorkScheduler.enqueue(this.context);
   }
}
