/*
 * Caches lists under a key made of three Class values, in a map guarded by its own monitor. get
 * borrows one reusable MultiKey from cachedKey for the lookup and then hands it back. put always
 * stores a newly built MultiKey.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache {
    private final ConcurrentHashMap2 cache = new ConcurrentHashMap2();
    // Reused lookup key, so that a lookup does not allocate a new key each time
    private final AtomicReference cachedKey = new AtomicReference();

    public ClassTripleCache() {
    }

    public List get(Class knownType, Class probativeBlockType, Class protectionDomain) {
        List instance;
        // getAndSet(null) gives the reusable key to only one caller at a time; a concurrent caller
        // finds null and builds its own key, so no two lookups ever mutate the same key.
        MultiKey key = (MultiKey) this.cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiKey(knownType, probativeBlockType, protectionDomain);
        } else {
            key.set(knownType, probativeBlockType, protectionDomain);
        }
        synchronized (this.cache) {
            instance = (List) this.cache.get(key);
        }
        // The key used last is handed back for the next lookup; it is never placed in the map, so
        // changing it later cannot disturb stored entries.
        this.cachedKey.set(key);
        return instance;
    }

    public void put(Class knownType, Class probativeBlockType, Class protectionDomain, List instance) {
        synchronized (this.cache) {
            // A fresh key is required here because the reusable lookup key is reset by later get
            // calls, which would change an entry's key while it sits in the map.
            this.cache.put(new MultiKey(knownType, probativeBlockType, protectionDomain), instance);
        }
    }
}
