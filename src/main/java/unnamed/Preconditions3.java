/*
 * Static argument checks that return a strictly positive int or long unchanged, or throw
 * IllegalArgumentException naming the argument, plus a shared equivalence based on Objects.equals.
 */
package unnamed;

import java.util.Objects;

public abstract class Preconditions3 {
    static final yj objectEquivalence = new ObjectEquivalence();

    public static int checkPositiveInt(int value, String str) {
        if (value > 0) {
            return value;
        }
        // For example checkPositiveInt(0, "count") throws with the message "count > 0 required but
        // it was 0".
        throw new IllegalArgumentException(str + " > 0 required but it was " + value);
    }

    public static long checkPositiveLong(long value, String str) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + value);
    }

    public static yj getEquivalence() {
        return objectEquivalence;
    }

    static final class ObjectEquivalence implements yj {
        @Override
        public boolean a(Object obj, Object obj2) {
            // Null-safe: two nulls are equal, and null against non-null is not.
            return Objects.equals(obj, obj2);
        }
    }
}
