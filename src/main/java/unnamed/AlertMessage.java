/*
 * Singleton dialog builder. When invoked with a MaterialDialog, it adds only a positive button,
 * labelled from a string resource and given no click action.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertMessage extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the builder holds no state.
     */
    public static final AlertMessage INSTANCE = new AlertMessage();

    AlertMessage() {
        super(1);
    }

    public final void buildAlert(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$this$alert");
        dialog.positiveButton(2131951670, null, null);

    }

    @Override
    public Object invoke(Object p1) {
        this.buildAlert((MaterialDialog) p1);
        return Unit.INSTANCE;
    }
}
