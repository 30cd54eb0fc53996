package unnamed;

/**
 * Holds a single static helper and no state.
 */
public abstract class NullCheck {

    // Only null passes; any other value fails as a bad cast.
    public static void checkIsNull(Object obj) {

        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
