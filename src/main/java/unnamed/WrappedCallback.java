/*
 * Adapts a caller's Function1 to the reset dialog's callback: it checks that the chosen
 * ResetOptions is not null and forwards it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WrappedCallback extends Lambda implements Function1 {
    final Function1 callback;

    WrappedCallback(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    public final void onResult(ResetOptions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback's return value is discarded; invoke always returns Unit.
        this.callback.invoke(it);
    }

    @Override
    public Object invoke(Object o) {
        onResult((ResetOptions) o);
        return Unit.INSTANCE;
    }
}
