/*
 * Map helpers: a capacity estimate for hash maps, single-entry map builders and conversion to a
 * sorted map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

abstract class MapsKt2 extends MapsKt {
   /**
    * Negative sizes are returned unchanged, and sizes below 3 get one added (2 gives 3). Larger
    * sizes become size / 0.75 + 1 (12 gives 17), and from 2^30 upward the result is
    * Integer.MAX_VALUE.
    */
   public static int newHashMapCapacity(int expectedSize) {
      if (expectedSize >= 0) {
         if (expectedSize < 3) {
            expectedSize = expectedSize + 1;
         } else if (expectedSize < 1073741824) {
            expectedSize = (int)((float)expectedSize / 0.75F + 1.0F);
         } else {
            expectedSize = Integer.MAX_VALUE;
         }
      }

      return expectedSize;
   }

   public static Map singletonMapOfPair(Pair pair) {
      Intrinsics.checkNotNullParameter(pair, "pair");
      Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
      Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
      return map;
   }

   /**
    * Copies only the first entry the iterator returns, so the source map must not be empty.
    */
   public static final Map toSingletonMap(Map source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Map.Entry entry = (Map.Entry)source.entrySet().iterator().next();
      Map map = Collections.singletonMap(entry.getKey(), entry.getValue());
      Intrinsics.checkNotNullExpressionValue(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
      return map;
   }

   /**
    * The keys must be mutually comparable, because TreeMap orders them by natural ordering.
    */
   public static SortedMap toSortedMap(Map source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      return new TreeMap(source);
   }
}
