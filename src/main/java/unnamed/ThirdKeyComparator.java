/*
 * Orders FlashcardDataModel items by state ascending via compareValues, with null first. The
 * ByState sort uses it.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ThirdKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FlashcardDataModel) obj).getState(), ((FlashcardDataModel) obj2).getState());
    }
}
