package com.dordario.ev.view.widgets.wordSoundBar;

import unnamed.KotlinUnit;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

/**
 * Adapts an action for the throttled click helper. Whatever the action returns is discarded and
 * Unit is returned instead.
 */
final class InvokeAction extends LambdaBase implements NoArgFunction {
   final NoArgFunction action;

   InvokeAction(NoArgFunction action) {
      super(0);
      this.action = action;
   }

   @Override
   public Object invoke() {
      this.perform();
      return KotlinUnit.INSTANCE;
   }

   public final void perform() {
      this.action.invoke();
   }
}
