/*
 * Null-tolerant equality and varargs hashing helpers.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectUtils extends ObjectUtilsBase {
    public static boolean equal(Object first, Object second) {
        // Two nulls count as equal, while a null and a non-null never do.
        if (first != second && (first == null || !first.equals(second))) {
            return false;
        }

        return true;
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
