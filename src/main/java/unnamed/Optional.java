package unnamed;

import java.io.Serializable;

public abstract class Optional implements Serializable {

    private static final long serialVersionUID = 0;

    /**
     * The package-private constructor keeps every subclass inside this package.
     */
    Optional() {
    }


    /**
     * Returns the shared empty {@code Optional}.
     */
    public static Optional absent() {
        return OptionalAbsent.instance();
    }

    /**
     * Returns an {@code Optional} holding the given value.
     */
    public static Optional of(Object reference) {
        // Null is rejected here; use absent() for an empty holder.
        return new OptionalPresent(NullChecks.checkNotNull(reference));
    }

    /**
     * Returns whether this holder contains an instance.
     */
    public abstract boolean isPresent();

    /**
     * Returns the contained instance.
     */
    public abstract Object get();


}
