/*
 * One shared static map; an entry disappears once its key is no longer otherwise reachable.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
