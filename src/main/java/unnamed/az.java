package unnamed;

import java.util.Set;

/**
 * Value object that wraps a set.
 */
public abstract class az {

    /**
     * Every instance made here is a td built from the given set.
     */
    public static az a(Set items) {
        return new td(items);
    }

    public abstract Set b();

}
