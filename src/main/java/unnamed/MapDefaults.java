/*
 * Map helpers: a strict lookup that throws for absent keys, and a wrapper that attaches a
 * default-value function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.NoSuchElementException;

abstract class MapDefaults {
    public static final Object getOrFail(Map map, Object key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof MapWithDefault) {
            return ((MapWithDefault) map).getValueOrDefault(key);
        }
        Object value = map.get(key);
        // A null value counts as missing only when the key is absent, so a key mapped to null
        // still returns null.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static Map withDefault(Map map, Function1 function1) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(function1, "defaultValue");
        // Wrapping a DefaultMap again starts from its underlying map, so the new default replaces
        // the old one instead of stacking on it.
        return map instanceof DefaultMap ? MapUtilsKt.withDefaultMutable(((DefaultMap) map).getMap(), function1) : new DefaultMapWrapper(map, function1);
    }
}
