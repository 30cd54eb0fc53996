/*
 * Builds Kotlin Lazy instances. a() always returns dh3, the same type that b() returns for
 * SYNCHRONIZED; b() returns t13 for PUBLICATION and tu3 for NONE. Both methods check that their
 * arguments are non-null first.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

abstract class nl1 {
    public static Lazy a(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new dh3(initializer, null, 2, null);
    }

    public static Lazy b(LazyThreadSafetyMode mode,
                              Function0 initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED: {
                return new dh3(initializer, null, 2, null);
            }
            case PUBLICATION: {
                return new t13(initializer);
            }
            case NONE: {
                return new tu3(initializer);
            }
        }
        // Reached only if mode matches none of the three cases.
        throw new NoWhenBranchMatchedException();
    }
}
