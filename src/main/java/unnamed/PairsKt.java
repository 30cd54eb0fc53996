/*
 * Wraps two values in a Kotlin Pair, in first-then-second order.
 */
package unnamed;

import kotlin.Pair;

public abstract class PairsKt {
    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }
}
