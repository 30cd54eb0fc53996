/*
 * Checks that grading two due words in a review shows up in the statistics list, and that the
 * reset menu clears those counts. The test seeds the words, grades them through ReviewActivity
 * with the helpers shared from ReviewTest, then opens StatisticsActivity. It reads the row values
 * back through the list's adapter, triggers the reset from the options menu and confirms the
 * dialog.
 */
package com.dordario.ev.review;

import static com.dordario.ev.review.ReviewTest.dueWord;
import static com.dordario.ev.review.ReviewTest.grade;
import static com.dordario.ev.review.ReviewTest.remaining;
import static com.dordario.ev.review.ReviewTest.startReview;
import static com.dordario.ev.review.ReviewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordario.ev.R;
import com.dordario.ev.view.review.ReviewActivity;
import com.dordario.ev.view.settings.statistics.StatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDatabase;
import unnamed.CardDatabase;

/** Statistics: the counts of the graded words, and resetting them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The database comes from a process-wide instance, so both tables are emptied first;
        // otherwise cards and stats left by earlier tests would change every count asserted below.
        cards = AppDatabase.Companion.getInstance(app);
        cards.getWritableDatabase().delete("card_table", null, null);
        cards.getWritableDatabase().delete("card_stats_table", null, null);
    }

    /** The value shown in row (0 remaining, 1 started, 2 learning, 3 learned, 4 hard, 5 medium, 6 easy). */
    private static String row(StatisticsActivity activity, int row) {
        ListView list = activity.findViewById(R.id.statistic_list);
        // Passing a null convertView makes the adapter build a fresh row on each call, so the
        // value reflects the adapter's current data without any layout pass.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.stats_value)).getText().toString();
    }

    @Test
    public void statisticsCountTheGradesGivenAndResetClearsThem() throws Exception {
        dueWord(cards, 1);
        dueWord(cards, 2);
        ReviewActivity review = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 0));
        // Grading starts only once the screen reports both seeded words as remaining, so the first
        // grade does not land before the queue is loaded.
        waitFor(() -> "2".equals(remaining(review)));
        grade(review, R.id.eval_second_btn);
        waitFor(() -> "1".equals(remaining(review)));
        grade(review, R.id.eval_third_btn);
        // Waiting for the repeat count, with the activity still open, keeps the statistics screen
        // from being read before the second grade has been taken in.
        waitFor(() -> !review.isFinishing() && "1".equals(((TextView) review.findViewById(R.id.review_fragment_repeat_count)).getText().toString()));

        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals("2", row(activity, 1));
        assertEquals("3598", row(activity, 0));
        // These asserts tie the second grade button to the hard row and the third to the medium
        // row; no easy grade was given, so row 6 stays at 0.
        assertEquals("1", row(activity, 4));
        assertEquals("1", row(activity, 5));
        assertEquals("0", row(activity, 6));

        // clickMenuItem returns true only when the activity handled the item, so a wrong id fails
        // here rather than at the dialog lookup.
        assertTrue(shadowOf(activity).clickMenuItem(23));
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the work the reset posts finish before the rows are read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", row(activity, 1));
        assertEquals("0", row(activity, 6));
    }
}
