package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to a LiveData observer by passing each change straight to it.
 */
final class FunctionObserver
        implements LiveDataObserver, k41 {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter( function, "function" );
        this.function = function;
    }

    @Override
    public final g31 a() {
        return this.function;
    }

    @Override
    public final void onChanged( Object p1 ) {
        function.invoke( p1 );
    }

    /**
     * Equality and hash both go through a(), so two wrappers of the same function match; keep them
     * consistent.
     */
    @Override
    public final boolean equals( Object o ) {
        return ( o instanceof LiveDataObserver && (o instanceof k41) )
                ?
                Intrinsics.areEqual(a(), (( k41) o).a())
                :
                false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
