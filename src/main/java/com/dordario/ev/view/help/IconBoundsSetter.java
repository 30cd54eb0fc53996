package com.dordario.ev.view.help;

import kotlin.jvm.functions.Function1;
import unnamed.IconDrawable;
import unnamed.IconSizing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared instance, used with apply to size the help icon.
 */
final class IconBoundsSetter extends Lambda implements Function1 {
   public static final IconBoundsSetter instance = new IconBoundsSetter();

   public final void applyBounds(IconDrawable icon) {
      Intrinsics.checkNotNullParameter(icon, "$this$apply");
      IconSizing.applySize(icon, 2131165472);
      // Bounds follow the size set above, so the compound drawable draws at that size.
      icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
   }

   @Override
   public Object invoke(Object p1) {
      this.applyBounds((IconDrawable) p1);
      return Unit.INSTANCE;
   }

   IconBoundsSetter() {
      super(1);
   }
}
