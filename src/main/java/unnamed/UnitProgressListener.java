/*
 * Counts the words of a book's unit whose learning state is anything but NOT_STARTED and keeps
 * that number for getSessionCount. load must run first: until then the count is 0, and a null
 * context or a failed query keeps the previous count.
 */
package unnamed;

import android.content.Context;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.util.List;

/**
 * Counts the words of a unit that have been studied (they have a learning state in card_table).
 */
public final class UnitProgressListener implements ProgressListener {
    private final WordsPresenter presenter;
    private int sessionCount;

    public UnitProgressListener(WordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void load(Context context, int book, int unit) {
        if (context == null) {
            return;
        }
        try {
            List<WordLearningState> states = AppDatabase.getDao(context).getTracePage(book, unit);
            int count = 0;
            for (WordLearningState state : states) {
                if (state != WordLearningState.NOT_STARTED) {
                    count++;
                }
            }
            // Example: three states, one of them NOT_STARTED, give a count of 2.
            sessionCount = count;
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller sees no failure and the old count
            // remains.
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    @Override
    public int getSessionCount() {
        return sessionCount;
    }
}
