package unnamed;

/**
 * Map that caches its hashCode. Each mutator overridden here resets the cache before delegating,
 * and the next hashCode call recomputes it.
 */
public final class HashCachedMap extends ConcurrentHashMap2 {
    private int cachedHashCode;

    @Override
    public int hashCode() {
        // Zero means "not computed", so a map whose real hash is 0 recomputes the hash on every
        // call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public void putAll(IndexedMap map) {
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public Object removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public Object setValueAt(int i, Object obj) {
        this.cachedHashCode = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public Object put(Object obj, Object obj2) {
        this.cachedHashCode = 0;
        return super.put(obj, obj2);
    }
}
