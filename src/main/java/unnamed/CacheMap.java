/*
 * Adds a HashMap index from each key to its node in the inherited linked map, so find answers with
 * a hash lookup. putIfAbsent and remove update both the index and the inherited links, keeping the
 * two in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K, V> extends LinkedIteratorMap<K, V> {

    /**
     * Holds one entry per key that is currently linked in the inherited map.
     */
    private final HashMap<K, LinkedIteratorMap.Node<K, V>> map = new HashMap<>();

    public boolean contains(K key) {
        return this.map.containsKey(key);
    }

    @Override // unnamed.LinkedIteratorMap
    protected LinkedIteratorMap.Node<K, V> find(K key) {
        return this.map.get(key);
    }

    @Override // unnamed.LinkedIteratorMap
    public V putIfAbsent(K key, V value) {
        LinkedIteratorMap.Node<K, V> nodeFind = find(key);
        if (nodeFind != null) {
            return nodeFind.value;
        }
        // The node returned by append is stored, so find later returns this same node for the key.
        this.map.put(key, append(key, value));
        return null;
    }

    @Override // unnamed.LinkedIteratorMap
    public V remove(K key) {
        V v = (V) super.remove(key);
        this.map.remove(key);
        return v;
    }

    public Map.Entry<K, V> findEntry(K key) {
        if (contains(key)) {
            return this.map.get(key).prev;
        }
        return null;
    }
}
