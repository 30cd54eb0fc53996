/*
 * Orders FlashcardDataModel items by id ascending via compareValues. The ById sort uses it.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SecondKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FlashcardDataModel) obj).getId(), ((FlashcardDataModel) obj2).getId());
    }
}
