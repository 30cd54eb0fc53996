package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the words pager (ScrollHint's action): BookId, unitId and wordId (the index of the
 * word to show first, -1 for the first).
 */
public final class WordsViewModel implements NavArgs {
    private final int bookId;
    private final int unitId;
    private final int wordId;

    public WordsViewModel(int bookId, int unitId, int wordId) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.wordId = wordId;
    }

    /** Read by NavArgsLazy. */
    public static WordsViewModel fromBundle(Bundle bundle) {
        return new WordsViewModel(bundle.getInt("BookId", 1), bundle.getInt("unitId", 1), bundle.getInt("wordId", -1));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("BookId", bookId);
        bundle.putInt("unitId", unitId);
        bundle.putInt("wordId", wordId);
        return bundle;
    }

    /** The book. */
    public int getUnitId() {
        return bookId;
    }

    /** The unit. */
    public int getLessonId() {
        return unitId;
    }

    public int getPosition() {
        return wordId;
    }
}
