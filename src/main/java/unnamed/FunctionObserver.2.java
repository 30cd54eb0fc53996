package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements LiveDataObserver, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final KFunctionRef getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Forwards each change to the wrapped function.
        this.function.invoke(obj);
    }

    /**
     * Equal to any observer that also exposes its function when both wrap equal functions;
     * hashCode follows the same function.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof LiveDataObserver) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunction(), ((FunctionAdapter) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }
}
