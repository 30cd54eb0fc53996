/*
 * Static null checks for dependency-injection builders and providers. Each one returns its
 * argument or throws, with a message that names the missing builder class or the non-null
 * @Provides rule.
 */
package unnamed;

public abstract class ProvisionChecks {
    public static void checkBuilderRequirement(Object obj, Class<?> cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T nonNullReference) {
        // Calling getClass dereferences the value, so null throws a NullPointerException with no
        // message.
        nonNullReference.getClass();
        return nonNullReference;
    }

    public static <T> T checkNotNullWithMessage(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static <T> T checkProvidesNotNull(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
