/*
 * Sizing function passed to IconicsDrawable.apply. It sets the icon size from a dimension
 * resource, then sets the bounds to the resulting intrinsic size so the icon can be used with
 * setCompoundDrawablesRelative. One shared instance serves all callers.
 */
package com.dordario.ev.view.help;

import kotlin.jvm.functions.Function1;
import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconBoundsSetter extends Lambda implements Function1 {
   public static final IconBoundsSetter instance = new IconBoundsSetter();

   public final void applyBounds(IconicsDrawable icon) {
      Intrinsics.checkNotNullParameter(icon, "$this$apply");
      IconicsDrawableExtensionsKt.setSizeRes(icon, 2131165472);
      // Must follow setSizeRes so the intrinsic width and height reflect the new size.
      icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
   }

   @Override
   public Object invoke(Object p1) {
      this.applyBounds((IconicsDrawable) p1);
      return Unit.INSTANCE;
   }

   IconBoundsSetter() {
      super(1);
   }
}
