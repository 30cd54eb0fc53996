/*
 * Shared RxJava error consumer that hands each Throwable to AppUtils logging; accept and onError
 * call it with different flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   public final void accept(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      AppUtils.logErrorDefault$default(error, false, false, 3, null);
   }

   public final void onError(Throwable error) {
      AppUtils.logErrorDefault(error, true, false, 2, null);
   }

   /**
    * Raw Consumer entry point; it casts each value to Throwable.
    */
   @Override
   public void accept(Object value) {
      this.accept((Throwable) value);
   }
}
