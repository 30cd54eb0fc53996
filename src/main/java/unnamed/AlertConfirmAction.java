/*
 * Adapts a no-argument callback to the one-argument function a MaterialDialog button takes. When
 * invoked with the dialog, it checks that the dialog is non-null, runs the stored callback and
 * returns Unit.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertConfirmAction extends Lambda implements Function1 {
    final Function0 callback;

    AlertConfirmAction(Function0 callback) {
        // The 1 given to Lambda is the function's arity.
        super(1);
        this.callback = callback;
    }

    public final void onPositiveClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke();
    }

    @Override
    public Object invoke(Object p1) {
        this.onPositiveClick((MaterialDialog) p1);
        return Unit.INSTANCE;
    }
}
