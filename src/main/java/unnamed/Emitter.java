/*
 * Base for a main-thread disposable that pushes items to a single downstream Observer, which must
 * be set through setDownstream first.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.MainThreadDisposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Emitter extends MainThreadDisposable {
   private Observer downstream;

   /**
    * A null item throws; otherwise the item is dropped silently once disposed or while no
    * downstream is set.
    */
   public void emit(Object item) {
      Intrinsics.checkNotNullParameter(item, "t");
      if (!this.isDisposed()) {
         Observer observer = this.downstream;
         if (observer != null) {
            observer.onNext(item);
         }
      }

   }

   @Override
   protected void onDispose() {
   }

   public final void setDownstream(Observer downstream) {
      this.downstream = downstream;
   }
}
