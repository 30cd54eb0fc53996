package com.dordario.ev.view.main;

import unnamed.AppUtils;
import unnamed.ErrorSink;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ld0;
import unnamed.ow;

/**
 * Completion is ignored and errors are reported. Subscriptions are passed to ErrorSink.INSTANCE,
 * captured once at construction.
 */
public final class ErrorSubscriber implements ow {
   private final ErrorSink sink;

   public ErrorSubscriber() {
      super();
      this.sink = ErrorSink.INSTANCE;
   }

   @Override
   public void onSubscribe(ld0 d) {
      Intrinsics.checkNotNullParameter(d, "d");
      this.sink.onSubscribe(d);
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      AppUtils.reportException(e, true, false, 2, (Object)null);
   }
}
