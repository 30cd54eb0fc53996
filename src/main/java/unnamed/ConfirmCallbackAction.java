/*
 * Adapts a no-argument callback into a one-argument dialog click handler. The MaterialDialog is
 * checked for null and then ignored, the callback runs, and Unit is returned as Kotlin function
 * types expect.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmCallbackAction extends Lambda implements Function1 {
    final Function0 callback;

    ConfirmCallbackAction(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onAlertClick(MaterialDialog alert) {
        Intrinsics.checkNotNullParameter(alert, "it");
        this.callback.invoke();
    }

    @Override
    public Object invoke(Object o) {
        onAlertClick((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
