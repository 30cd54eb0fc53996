package unnamed;

import android.os.Bundle;

import com.dordario.ev.R;

/**
 * The unit screen's action to the words pager at one word (action_unit_fragment_to_words_fragment
 * with BookId, unitId, wordId: the word's index in the unit, from 0).
 */
public final class ScrollHint implements NavigationDirections {
    private final int bookId;
    private final int unitId;
    private final int wordId;

    public ScrollHint(int bookId, int unitId, int wordId) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.wordId = wordId;
    }

    @Override
    public int getActionId() {
        return R.id.action_unit_fragment_to_words_fragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("BookId", bookId);
        bundle.putInt("unitId", unitId);
        bundle.putInt("wordId", wordId);
        return bundle;
    }
}
