package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function object to an observer: b passes each value to the function.
 */
final class FunctionObserver implements ge2, k41 {

        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final g31 a() {
            return function;
        }

        @Override
        public final void b(Object t) {
            function.invoke(t);
        }

        /**
         * Equality and hash are based on the function from a(), not on the wrapper.
         */
        @Override
        public final boolean equals(Object other) {
            if ((other instanceof ge2) && (other instanceof k41)) {
                return Intrinsics.areEqual(a(), ((k41) other).a());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return a().hashCode();
        }
    }
