/*
 * Singleton style lambda that iconWithBareStyle hands to IconicsDrawable.apply; invoke casts its
 * argument to IconicsDrawable, runs c on it and returns Unit. c sets only the size, from a fixed
 * dimension resource, and leaves the color as it was.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconStyleBare extends Lambda implements Function1 {

   public static final IconStyleBare INSTANCE = new IconStyleBare();

   IconStyleBare() {
      super(1);
   }

   public final void c(IconicsDrawable $this$apply) {
      Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
      IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165355);
   }

   @Override
   public Object invoke(Object value) {
      this.c((IconicsDrawable)value);
      return Unit.INSTANCE;
   }
}
