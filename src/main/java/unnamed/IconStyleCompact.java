/*
 * Singleton style lambda that iconWithCompactStyle hands to IconicsDrawable.apply; invoke casts
 * its argument, runs c and returns Unit. c sets a fixed size resource and a fixed color resource,
 * and that color resource is the same one iconWithSize uses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconStyleCompact extends Lambda implements Function1 {

   public static final IconStyleCompact INSTANCE = new IconStyleCompact();

   IconStyleCompact() {
      super(1);
   }

   public final void c(IconicsDrawable $this$apply) {
      Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
      IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165472);
      IconicsDrawableExtensionsKt.setColorRes($this$apply, 2131100085);
   }

   @Override
   public Object invoke(Object value) {
      this.c((IconicsDrawable)value);
      return Unit.INSTANCE;
   }
}
