/*
 * Robolectric tests of ReviewActivity against the real card database: cards due since yesterday
 * are written with dueWord, the activity is built with a book_id extra, and the tests drive its
 * menu, dialogs and grading buttons before checking both the screen and the database. Loading runs
 * off the main thread, so each check goes through waitFor, which idles the main looper and sleeps
 * until a condition holds. The shown word comes from the arguments of the current destination of a
 * nested NavController, and shownCard reaches the card view one fragment manager deeper.
 * ReviewEntryTest reuses dueWord, waitFor, startReview and remaining.
 */
package com.dordario.ev.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.review.ReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import unnamed.AppDatabase;
import unnamed.CardDatabase;
import unnamed.LearningData;
import unnamed.TimeFormatter;
import unnamed.WordDataModel;

/** The spaced-repetition review: ReviewActivity with its words one by one. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same database instance is returned for the whole process, so what one test writes is
        // seen by the next unless deleted.
        cards = AppDatabase.Companion.getInstance(app);
        // The card database outlives a test (AppDatabase keeps it): start each one empty.
        cards.getWritableDatabase().delete("card_table", null, null);
        cards.getWritableDatabase().delete("card_stats_table", null, null);
        cards.getWritableDatabase().delete("edited_cards_table", null, null);
    }

    /** A card of word (1..600) of book 1 whose next learn date has passed. */
    static void dueWord(CardDatabase cards, int word) {
        dueWord(cards, 1, word);
    }

    public static void dueWord(CardDatabase cards, int book, int word) {
        // LearningData takes the word first and the book second, the reverse of dueWord's
        // parameters.
        LearningData data = new LearningData(word, book);
        // 86,400,000 ms is one day, so both dates lie a day in the past and the card counts as
        // due.
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        data.setAcqReps(1);
        data.setGrade(0);
        data.setLastLearnDate(yesterday);
        data.setNextLearnDate(yesterday);
        cards.saveBatch(data);
    }

    /** Runs the main looper until done holds (work on RxJava's io threads posts back to it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms each, about ten seconds, before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle and check: if the condition never held, the assertion fails the test instead
        // of the loop ending quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static ReviewActivity startReview(Intent intent) {
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    static NavController wordHost(ReviewActivity activity) {
        // The fragment at R.id.fragment hosts the review screen as its primary navigation
        // fragment; that screen holds a second navigation host at arv_list_root for the words.
        Fragment review = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return NavHostFragment.findNavController(review.getChildFragmentManager().findFragmentById(R.id.arv_list_root));
    }

    static WordDataModel shownWord(ReviewActivity activity) {
        NavController host = wordHost(activity);
        // Null until the word detail destination is current, which is what the tests wait for
        // before touching a word.
        if (host.getCurrentDestination() == null || host.getCurrentDestination().getId() != R.id.wordDetailFragment2) {
            return null;
        }
        // The shown word is carried as the Serializable argument word_Data.
        return (WordDataModel) host.getCurrentBackStackEntry().getArguments().getSerializable("word_Data");
    }

    static String remaining(ReviewActivity activity) {
        return ((TextView) activity.findViewById(R.id.review_fragment_remain_count)).getText().toString();
    }

    @Test
    public void reviewShowsTheDueWordsOneByOne() throws Exception {
        dueWord(cards, 1);
        dueWord(cards, 2);
        // With book_id 0 both due words of book 1 are counted: remaining is "2" and nothing is yet
        // to repeat.
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 0));
        waitFor(() -> shownWord(activity) != null);
        assertEquals("2", remaining(activity));
        assertEquals("0", ((TextView) activity.findViewById(R.id.review_fragment_repeat_count)).getText().toString());
    }

    @Test
    public void aWordDeletedFromReviewIsGone() throws Exception {
        dueWord(cards, 1);
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 1));
        waitFor(() -> "1".equals(remaining(activity)));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the item exists and its action ran.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_delete_item, 0));
        // The confirmation is the latest dialog shown; its positive button confirms the deletion.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        // Deleting the only due word ends the review, so the activity finishes.
        waitFor(() -> activity.isFinishing());
        // No due rows and no batch for book 1, word 1: the card is gone from both queries.
        try (Cursor due = cards.getCursorByStatus(0)) {
            assertEquals(0, due.getCount());
        }
        assertNull(cards.getBatch(1, 1));
    }

    @Test
    public void editInTheWordMenuStoresAndShowsTheNewMeaning() throws Exception {
        dueWord(cards, 1);
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 1));
        waitFor(() -> shownWord(activity) != null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu item the test edits with; idling then lets its dialog show.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_bookmark_full, 0));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog editor = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edi_meaning)).setText("a bag for a trip");
        DialogActionExtKt.getActionButton(editor, WhichButton.POSITIVE).performClick();
        // The answer has to be revealed for the meaning view to be read.
        View card = shownCard(activity);
        waitFor(() -> "a bag for a trip".equals(((TextView) card.findViewById(R.id.word_meaning)).getText().toString()));
        // The edit is also stored, as a row of edited_cards_table.
        try (Cursor edited = cards.getReadableDatabase().rawQuery("select Meaning from edited_cards_table", null)) {
            assertTrue(edited.moveToFirst());
            assertEquals("a bag for a trip", edited.getString(0));
        }
    }

    @Test
    public void withNothingDueTheReviewSaysSoAndCloses() throws Exception {
        // No due cards and no book_id extra: the activity reports there is nothing and finishes.
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class));
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.no_review), ShadowToast.getTextOfLatestToast());
    }

    /** The card of the word on screen, its answer shown. */
    static View shownCard(ReviewActivity activity) {
        Fragment review = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The word card is the view of the primary navigation fragment inside the arv_list_root
        // host.
        View card = review.getChildFragmentManager().findFragmentById(R.id.arv_list_root).getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // Shows the answer; grade relies on this before tapping an evaluation button.
        card.findViewById(R.id.word_sound_bar_card_2).performClick();
        return card;
    }

    /** Shows the answer of the word on screen and taps the evaluation button button. */
    static void grade(ReviewActivity activity, int button) throws InterruptedException {
        View card = shownCard(activity);
        // Lets the revealed card settle before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(button).performClick();
    }

    @Test
    public void aGradedWordGetsItsNextDateAndLeavesTodaysReview() throws Exception {
        dueWord(cards, 1);
        dueWord(cards, 2);
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 0));
        waitFor(() -> shownWord(activity) != null);
        WordDataModel first = shownWord(activity);
        // eval_third_btn takes the word out of today's review: remaining drops from "2" to "1".
        grade(activity, R.id.eval_third_btn);
        waitFor(() -> "1".equals(remaining(activity)));
        // The word's code is turned into its id within the book to look up its batch.
        int word = TimeFormatter.toWordIdInBook(first.getCode());
        assertTrue(cards.getBatch(1, word).getNextLearnDate().getTime() > System.currentTimeMillis());
        // Only the other word is still due.
        try (Cursor due = cards.getCursorByStatus(0)) {
            assertEquals(1, due.getCount());
        }
        // The next word is now on screen.
        assertNotEquals(first, shownWord(activity));
    }

    @Test
    public void aForgottenWordIsToRepeatAndOpensFromItsList() throws Exception {
        dueWord(cards, 1);
        dueWord(cards, 2);
        ReviewActivity activity = startReview(new Intent(app, ReviewActivity.class).putExtra("book_id", 0));
        waitFor(() -> shownWord(activity) != null);
        WordDataModel first = shownWord(activity);
        // eval_second_btn puts the word on the repeat list: the repeat count becomes "1" while
        // both cards stay due.
        grade(activity, R.id.eval_second_btn);
        waitFor(() -> "1".equals(((TextView) activity.findViewById(R.id.review_fragment_repeat_count)).getText().toString()));
        try (Cursor due = cards.getCursorByStatus(0)) {
            assertEquals(2, due.getCount());
        }
        activity.findViewById(R.id.review_fragment_repeat_layout).performClick();
        // Tapping the repeat layout opens a dialog listing the words to repeat.
        RecyclerView words = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_review_words_recycler_view);
        // A manual measure and a layout over 1000 by 1000 pixels make the list bind its rows, so
        // position 0 has a view holder.
        words.measure(0, 0);
        words.layout(0, 0, 1000, 1000);
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping that row brings the forgotten word back on screen.
        waitFor(() -> first.equals(shownWord(activity)));
    }
}
