/*
 * Holds a bookmarked word's three numbers as an immutable, serializable value whose equality and
 * hash both use all three, so it can serve as a set or map key.
 */
package unnamed;

import java.io.Serializable;

/**
 * A bookmarked word (bookmarked_words): its book, unit and word number.
 */
public final class Bookmark implements Serializable {
    private final int bookId;
    private final int unitId;
    private final int wordId;

    /**
     * Arguments come word first, then unit, then book, the reverse of the field order, so swapped
     * arguments build a different bookmark.
     */
    public Bookmark(int wordId, int unitId, int bookId) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.wordId = wordId;
    }

    public final int getBookId() {
        return bookId;
    }

    public final int getUnitId() {
        return unitId;
    }

    public final int getWordId() {
        return wordId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bookmark)) {
            return false;
        }
        Bookmark that = (Bookmark) other;
        return bookId == that.bookId && unitId == that.unitId && wordId == that.wordId;
    }

    @Override
    public int hashCode() {
        // Example: book 2, unit 3, word 4 gives (2*31+3)*31+4 = 65*31+4 = 2019.
        return (bookId * 31 + unitId) * 31 + wordId;
    }
}
