package unnamed;

import android.content.Context;

/**
 * Follows the study sessions of a unit's words (the words pager's tutorial prompts read it).
 */
public interface ProgressListener {
    /** Starts following book's unit. */
    void load(Context context, int book, int unit);

    /** Words of the unit studied so far. */
    int getSessionCount();
}
