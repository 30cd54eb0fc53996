package com.dordario.ev.view.booksDownload;

import unnamed.IconDrawable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.IconDrawableExtensions;
import kotlin.jvm.internal.Lambda;

/**
 * Style for each icon built by createIcon. It sets padding from a dimension resource first, then
 * the size in dp given at construction.
 */
final class IconSizeApplier extends Lambda implements Function1 {
   final int $size;

   IconSizeApplier(int size) {
      super(1);
      this.$size = size;
   }

   public final void applyIconStyle(IconDrawable drawable) {
      Intrinsics.checkNotNullParameter(drawable, "$this$apply");
      IconDrawableExtensions.setPaddingRes(drawable, 2131165306);
      IconDrawableExtensions.setSizeDp(drawable, this.$size);
   }

    /**
     * Function1 entry point. A non-IconDrawable argument fails the cast with ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        applyIconStyle((IconDrawable) o);
        return Unit.INSTANCE;
    }
}
