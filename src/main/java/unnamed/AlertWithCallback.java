/*
 * Builds a two-button confirmation dialog. Invoked with a MaterialDialog, it adds a negative
 * button with no handler and a positive button whose click runs the stored callback through
 * AlertConfirmAction.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertWithCallback extends Lambda implements Function1 {
    final Function0 callback;

    AlertWithCallback(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    public final void buildAlert(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$this$alert");
        dialog.negativeButton(2131951676, null, null);
        // The callback runs only from the positive button, so the negative button has no effect of
        // its own.
        dialog.positiveButton(2131951689, null, new AlertConfirmAction(this.callback));

    }

    @Override
    public Object invoke(Object p1) {
        this.buildAlert((MaterialDialog) p1);
        return Unit.INSTANCE;
    }
}
