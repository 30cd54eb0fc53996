package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Alert builder with two buttons; only the second one runs the caller's callback.
 */
final class AlertWithCallback extends Lambda implements Function1 {
    final Function0 callback;

    AlertWithCallback(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    public final void buildAlert(ft1 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$this$alert");
        ft1.o(dialog, 2131951676, null, null, 6, null);
        // The first button call gets no action; the callback is wrapped in AlertConfirmAction.
        ft1.u(dialog, 2131951689, null, new AlertConfirmAction(this.callback), 2, null);

    }

    @Override
    public Object invoke(Object p1) {
        this.buildAlert((ft1) p1);
        return Unit.INSTANCE;
    }
}
