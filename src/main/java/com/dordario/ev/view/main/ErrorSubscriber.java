/*
 * CompletableObserver used for the secure preferences sync. It hands each subscription's
 * Disposable to the shared ErrorSink, does nothing on completion, and logs any error through the
 * default error logger.
 */
package com.dordario.ev.view.main;

import unnamed.AppUtils;
import unnamed.ErrorSink;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class ErrorSubscriber implements CompletableObserver {
   private final ErrorSink sink;

   public ErrorSubscriber() {
      super();
      this.sink = ErrorSink.INSTANCE;
   }

   @Override
   public void onSubscribe(Disposable d) {
      Intrinsics.checkNotNullParameter(d, "d");
      this.sink.onSubscribe(d);
   }

   /**
    * Completion needs no handling; only failures are reported.
    */
   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
   }
}
