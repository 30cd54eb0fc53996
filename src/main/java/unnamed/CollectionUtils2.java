/*
 * Builds read-only lists, sets and maps from fixed arguments or arrays, choosing a backing that
 * fits each size. Empty and single-element inputs map to the Collections empty and singleton
 * forms; larger ones go through newMapWithCapacity or newSetWithCapacity and are wrapped in
 * Collections unmodifiable views. Duplicate keys or elements are merged by the backing map or set,
 * not rejected, while listOf keeps them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CollectionUtils2 {
    public static List listOfOne(final Object value) {
        // Read-only one-element list; the element itself may be null.
        return Collections.singletonList(value);
    }

    public static List listOf(final Object... values) {
        switch (values.length) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(values[0]);
            default:
                // Arrays.asList keeps the caller's array as its backing store, so writing to that
                // array later changes the returned list.
                return Collections.unmodifiableList(Arrays.asList(values));
        }
    }

    public static Map immutableMapOf(final Object key1, final Object value1, final Object key2, final Object value2, final Object key3, final Object value3) {
        // Later pairs overwrite earlier ones with equal keys; e.g. key1 equal to key3 leaves two
        // entries, the first holding value3.
        final Map map = newMapWithCapacity(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap((Map<?, ?>)map);
    }

    public static Map mapOfArrays(final Object[] keys, final Object[] values) {
        final int length = keys.length;
        final int length2 = values.length;
        // Lengths must match exactly; e.g. 3 keys with 2 values throws before any map is built.
        if (length != length2) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + length + " != " + length2);
        }
        switch (length) {
            case 0:
                return Collections.emptyMap();
            case 1:
                return Collections.singletonMap(keys[0], values[0]);
            default:
                // The map is sized to the key count, so 300 pairs pass the 256 limit and get a
                // HashMap.
                final Map map = newMapWithCapacity(length, false);
                for (int i = 0; i < keys.length; ++i) {
                    map.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(map);
        }
    }

    public static Set immutableSetOf(final Object value1, final Object value2, final Object value3) {
        final Set set = newSetWithCapacity(3, false);
        set.add(value1);
        set.add(value2);
        set.add(value3);
        return Collections.unmodifiableSet(set);
    }

    public static Set setOf(final Object... values) {
        switch (values.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(values[0]);
            // Cases 2 and 4 repeat the steps of immutableSetOf inline for their element counts.
            case 2:
                final Object value = values[0];
                final Object value2 = values[1];
                final Set set = newSetWithCapacity(2, false);
                set.add(value);
                set.add(value2);
                return Collections.unmodifiableSet(set);
            case 3:
                return immutableSetOf(values[0], values[1], values[2]);
            case 4:
                final Object value3 = values[0];
                final Object value4 = values[1];
                final Object value5 = values[2];
                final Object value6 = values[3];
                final Set set2 = newSetWithCapacity(4, false);
                set2.add(value3);
                set2.add(value4);
                set2.add(value5);
                set2.add(value6);
                return Collections.unmodifiableSet(set2);
            default:
                // Beyond four elements the set is sized to the array length; duplicates leave it
                // with fewer elements than that size.
                final Set set3 = newSetWithCapacity(values.length, false);
                Collections.addAll(set3, values);
                return Collections.unmodifiableSet(set3);
        }
    }

    // Small maps use the compact implementation; larger ones a fully loaded HashMap.
    private static Map newMapWithCapacity(final int capacity, final boolean standardLoadFactor) {
        if (capacity <= 256) {
            return new ConcurrentHashMap2(capacity);
        }
        // Load factor 1.0 lets the map reach its stated capacity before it grows.
        final float loadFactor = 1.0f;
        return new HashMap(capacity, loadFactor);
    }

    private static Set newSetWithCapacity(final int capacity, final boolean standardLoadFactor) {
        // The cut-off is 128 with the standard load factor and 256 otherwise; every caller here
        // passes false, so sets of up to 256 elements use CompactSet.
        if (capacity <= (0x0 | (standardLoadFactor ? 128 : 256))) {
            return (Set)new CompactSet(capacity);
        }
        final float loadFactor = 1.0f;
        // Above the cut-off the HashSet gets load factor 0.75 or 1.0; at 1.0 and capacity 300 it
        // holds all 300 elements without resizing.
        return new HashSet(capacity, standardLoadFactor ? 0.75f : loadFactor);
    }
}
