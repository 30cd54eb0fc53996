package unnamed;

import java.util.Comparator;

public final class FirstKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Orders cards by display title, ascending.
        return Comparisons.compareValues(((FlashcardDataModel) obj).getDisplayTitle(), ((FlashcardDataModel) obj2).getDisplayTitle());
    }
}
