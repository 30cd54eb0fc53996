package com.dordario.ev.view.help;

import unnamed.Function1;
import unnamed.IconDrawable;
import unnamed.IconSizing;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LambdaBase;

/**
 * Stateless shared instance, used with apply to size the help icon.
 */
final class IconBoundsSetter extends LambdaBase implements Function1 {
   public static final IconBoundsSetter instance = new IconBoundsSetter();

   public final void applyBounds(IconDrawable icon) {
      Intrinsics.g(icon, "$this$apply");
      IconSizing.applySize(icon, 2131165472);
      // Bounds follow the size set above, so the compound drawable draws at that size.
      icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
   }

   @Override
   public Object invoke(Object p1) {
      this.applyBounds((IconDrawable) p1);
      return KotlinUnit.instance;
   }

   IconBoundsSetter() {
      super(1);
   }
}
