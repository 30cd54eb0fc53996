package com.dordario.ev.view.booksDownload;

import unnamed.IconDrawable;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.IconDrawableExtensions;
import unnamed.Lambda;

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
