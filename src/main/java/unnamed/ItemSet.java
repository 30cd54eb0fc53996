/*
 * Abstract holder of a set of items, created through a static factory.
 */
package unnamed;

import java.util.Set;

public abstract class ItemSet {
    public abstract Set getItems();

    public static ItemSet of(Set set) {
        return new he(set);
    }
}
