/*
 * A Function1 for a Kotlin apply block that styles an IconicsDrawable in place. It sets a fixed
 * padding resource and a size in dp that is captured when the object is built.
 */
package com.dordario.ev.view.booksDownload;

import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconSizeApplier extends Lambda implements Function1 {
   final int $size;

   IconSizeApplier(int size) {
      super(1);
      this.$size = size;
   }

   /**
    * The drawable arrives as the receiver of apply, hence the $this$apply name in the null check.
    * Padding is set before size.
    */
   public final void applyIconStyle(IconicsDrawable drawable) {
      Intrinsics.checkNotNullParameter(drawable, "$this$apply");
      IconicsDrawableExtensionsKt.setPaddingRes(drawable, 2131165306);
      IconicsDrawableExtensionsKt.setSizeDp(drawable, this.$size);
   }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument. Anything other than an IconicsDrawable would throw
        // ClassCastException.
        applyIconStyle((IconicsDrawable) o);
        return Unit.INSTANCE;
    }
}
