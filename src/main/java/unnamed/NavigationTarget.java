/*
 * Carries the ids and the flag that move the unit screen to another unit. It exposes them as the
 * action id and an argument Bundle for the navigation library to read.
 */
package unnamed;

import android.os.Bundle;

import com.dordario.ev.R;

/**
 * The unit screen's action to another unit (action_unit_fragment_to_unit_fragment): the reading
 * player went on to it.
 */
public final class NavigationTarget implements NavigationDirections {
    private final int bookId;
    private final int unitId;
    private final int wordId;
    private final boolean showContent;

    public NavigationTarget(int bookId, int unitId, int wordId, boolean showContent) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.wordId = wordId;
        this.showContent = showContent;
    }

    @Override
    public int getActionId() {
        return R.id.action_unit_fragment_to_unit_fragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call. The receiving screen must read these exact keys,
        // including "BookId" with its capital B.
        Bundle bundle = new Bundle();
        bundle.putInt("BookId", bookId);
        bundle.putInt("unitId", unitId);
        bundle.putInt("wordId", wordId);
        bundle.putBoolean("showContent", showContent);
        return bundle;
    }
}
