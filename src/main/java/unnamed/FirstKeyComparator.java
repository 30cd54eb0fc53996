/*
 * Orders FlashcardDataModel items by display title ascending. Kotlin's compareValues places a null
 * title before any non-null one.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class FirstKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FlashcardDataModel) obj).getDisplayTitle(), ((FlashcardDataModel) obj2).getDisplayTitle());
    }
}
