package unnamed;

/**
 * Runs the caller's hook on the binder first, then the binder's action, once per click that passes
 * the throttle.
 */
final class ClickHandler extends LambdaBase implements Function1 {
   final Function1 beforeClick;
   final CardBinder binder;

   ClickHandler(Function1 beforeClick, CardBinder binder) {
      super(1);
      this.beforeClick = beforeClick;
      this.binder = binder;
   }

   public final void onClick(KotlinUnit it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.beforeClick.invoke(this.binder);
      this.binder.getAction().invoke();
   }

   @Override
   public Object invoke(Object value) {
      this.onClick((KotlinUnit)value);
      return KotlinUnit.instance;
   }
}
