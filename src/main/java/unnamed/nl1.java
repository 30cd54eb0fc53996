package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

abstract class nl1 {
    /**
     * Uses the same construction as the SYNCHRONIZED branch of b.
     */
    public static LazyValue a(NoArgFunction initializer) {
        eh1.g(initializer, "initializer");
        return new dh3(initializer, null, 2, null);
    }

    public static LazyValue b(LazyThreadSafetyMode mode,
                              NoArgFunction initializer) {
        eh1.g(mode, "mode");
        eh1.g(initializer, "initializer");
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
        // Reached only for a mode constant other than the three handled, since the switch has no
        // default.
        throw new NoWhenBranchMatchedException();
    }
}
