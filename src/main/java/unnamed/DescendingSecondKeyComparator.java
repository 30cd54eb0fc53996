/*
 * Orders FlashcardDataModel items by id from highest to lowest by swapping the arguments passed to
 * compareValues.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingSecondKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FlashcardDataModel) obj2).getId(), ((FlashcardDataModel) obj).getId());
    }
}
