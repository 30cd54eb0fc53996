/*
 * Turns one click event into two calls in a fixed order: the beforeClick callback first receives
 * the binder, and then the binder's current action runs. bindButtonClick subscribes it to the
 * throttled card clicks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickHandler extends Lambda implements Function1 {
   final Function1 beforeClick;
   final CardBinder binder;

   ClickHandler(Function1 beforeClick, CardBinder binder) {
      super(1);
      this.beforeClick = beforeClick;
      this.binder = binder;
   }

   public final void onClick(Unit it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.beforeClick.invoke(this.binder);
      // getAction is fetched at every click rather than stored, so the action that runs is
      // whatever the binder returns at that moment.
      this.binder.getAction().invoke();
   }

   @Override
   public Object invoke(Object value) {
      this.onClick((Unit)value);
      return Unit.INSTANCE;
   }
}
