/*
 * Adapts a Function0 for the throttled click helper: invoke runs the wrapped action through
 * perform, discards whatever it returns, and always yields Unit.
 */
package com.dordario.ev.view.widgets.wordSoundBar;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InvokeAction extends Lambda implements Function0 {
   final Function0 action;

   InvokeAction(Function0 action) {
      super(0);
      this.action = action;
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
      this.action.invoke();
   }
}
