/*
 * Lazily created, process-wide registry holding a set of listeners, which getListeners exposes as
 * a read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SingletonRegistry {
    private static volatile SingletonRegistry instance;
    private final Set listeners = new HashSet();

    SingletonRegistry() {
    }

    public static SingletonRegistry getInstance() {
        SingletonRegistry singletonRegistry = instance;
        // Double-checked locking: the volatile field and the second read under the class lock
        // ensure only one instance is built.
        if (singletonRegistry == null) {
            synchronized (SingletonRegistry.class) {
                singletonRegistry = instance;
                if (singletonRegistry == null) {
                    singletonRegistry = new SingletonRegistry();
                    instance = singletonRegistry;
                }
            }
        }
        return singletonRegistry;
    }

    Set getListeners() {
        Set unmodifiableSet;
        synchronized (this.listeners) {
            // The view is backed by the live set, so later changes show through it; the lock only
            // guards creating the view.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
