/*
 * Negative-button callback for the sound player dialog: it closes the captured dialog.
 */
package unnamed;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissListener extends Lambda implements Function1 {
   final MaterialDialog dialog;

   DismissListener(MaterialDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   /**
    * The clicked dialog argument is only null-checked; the captured dialog is the one dismissed.
    */
   public final void dismissDialog(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.dialog.dismiss();
   }

   @Override
   public Object invoke(final Object p1) {
      this.dismissDialog((MaterialDialog)p1);
      return Unit.INSTANCE;
   }
}
