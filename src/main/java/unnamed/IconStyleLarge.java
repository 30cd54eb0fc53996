/*
 * Singleton style lambda that iconWithLargeStyle hands to IconicsDrawable.apply; invoke casts its
 * argument, runs c and returns Unit. c sets the same size and color resources as IconStyleDefault,
 * so icons built with either style look the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconStyleLarge extends Lambda implements Function1 {

   public static final IconStyleLarge INSTANCE = new IconStyleLarge();

   IconStyleLarge() {
      super(1);
   }

   public final void c(IconicsDrawable $this$apply) {
      Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
      IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165878);
      IconicsDrawableExtensionsKt.setColorRes($this$apply, 2131100069);
   }

   @Override
   public Object invoke(Object value) {
      this.c((IconicsDrawable)value);
      return Unit.INSTANCE;
   }
}
