/*
 * Function1 adapter that makes a dialog-button handler out of a no-argument callback. It ignores
 * which dialog was clicked and only runs the stored callback. The typed invoke rejects a null
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

final class PositiveCallbackClick extends Lambda implements Function1 {
    final Function0 positiveCallBack;

    PositiveCallbackClick(Function0 noArgFunction) {
        super(1);
        this.positiveCallBack = noArgFunction;
    }

    public final void invoke(MaterialDialog alertBuilder) {
        Intrinsics.checkNotNullParameter(alertBuilder, "it");
        this.positiveCallBack.invoke();
    }

    /**
     * Bridges Function1's Object signature: a non-dialog argument throws ClassCastException, and
     * the result is always Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((MaterialDialog) obj);
        return Unit.INSTANCE;
    }
}
