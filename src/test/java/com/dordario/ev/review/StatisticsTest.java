package com.dordario.ev.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordario.ev.R;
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
import unnamed.LearningData;
import unnamed.ReviewEntry;

/** Statistics: the counts of the graded words, and resetting them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cards = AppDatabase.Companion.getInstance(app);
        cards.getWritableDatabase().delete("card_table", null, null);
        cards.getWritableDatabase().delete("card_stats_table", null, null);
    }

    /** Word (1..600) of book 1 graded grade, as grading stores it: its card and its statistics row. */
    private void graded(int word, int grade) {
        LearningData card = new LearningData(word, 1);
        card.setAcqReps(1);
        card.setGrade(grade);
        card.setLastLearnDate(System.currentTimeMillis());
        card.setNextLearnDate(System.currentTimeMillis());
        cards.saveBatch(card);
        ReviewEntry stats = new ReviewEntry(word);
        stats.setBookId(1);
        stats.setUnitId(1);
        stats.setStatus(1);
        stats.setGrade(grade);
        cards.insertSessionBatch(stats);
    }

    /** The value shown in row (0 remaining, 1 started, 2 learning, 3 learned, 4 hard, 5 medium, 6 easy). */
    private static String row(StatisticsActivity activity, int row) {
        ListView list = activity.findViewById(R.id.statistic_list);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.stats_value)).getText().toString();
    }

    @Test
    public void statisticsCountTheGradesGivenAndResetClearsThem() {
        graded(1, 0);
        graded(2, 4);
        graded(3, 5);
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals("3", row(activity, 1));
        assertEquals("3597", row(activity, 0));
        assertEquals("1", row(activity, 4));
        assertEquals("0", row(activity, 5));
        assertEquals("2", row(activity, 6));

        assertTrue(shadowOf(activity).clickMenuItem(23));
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", row(activity, 1));
        assertEquals("0", row(activity, 6));
    }
}
