package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the unit screen (UnitsNavigation's action): BookId, unitId, wordId (the word to
 * open at once, -1 for none) and showContent (go to the words at once).
 */
public final class UnitViewModel implements NavArgs {
    private final int bookId;
    private final int unitId;
    private final int wordId;
    private final boolean showContent;

    public UnitViewModel(int bookId, int unitId, int wordId, boolean showContent) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.wordId = wordId;
        this.showContent = showContent;
    }

    /** Read by NavArgsLazy. */
    public static UnitViewModel fromBundle(Bundle bundle) {
        return new UnitViewModel(bundle.getInt("BookId", 1), bundle.getInt("unitId", 1), bundle.getInt("wordId", -1),
                bundle.getBoolean("showContent", false));
    }

    /** The book. */
    public int getPrimary() {
        return bookId;
    }

    /** The unit. */
    public int getSecondary() {
        return unitId;
    }

    public int getRestoredPosition() {
        return wordId;
    }

    public boolean isHintPending() {
        return showContent;
    }
}
