package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to LiveDataObserver. Every value given to onChanged, null included, goes
 * straight to the function.
 */
final class FunctionObserver implements LiveDataObserver, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Two adapters are equal when they wrap equal functions, so the same function wrapped twice
     * counts as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        return !(other instanceof LiveDataObserver) || !(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
