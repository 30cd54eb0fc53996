/*
 * Drives ReviewActivity under Robolectric against the shared CardDatabase and covers two cases:
 * due flashcards are shown and graded one after another, and with nothing to show the screen
 * closes with a toast. setUp empties the card and stats tables before each test. dueCard inserts a
 * card and makes it due through ReviewTest.dueWord. shownCard reads the card currently on screen
 * from the navigation arguments, and the tests poll it with FlashcardsTest.waitFor.
 */
package com.dordario.ev.flashcards;

import static com.dordario.ev.flashcards.FlashcardsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dordario.ev.R;
import com.dordario.ev.review.ReviewTest;
import com.dordario.ev.view.review.ReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.CardDatabase;
import unnamed.FlashcardDataModel;

/** The review of due flashcards: ReviewActivity as the main screen's flashcards tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardsReviewTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cards = AppDatabase.Companion.getInstance(app);
        cards.trimOldRecords();
        // Both tables are emptied so that only the cards this test inserts can be due, and the
        // grade lookups find no leftover stats rows.
        cards.getWritableDatabase().delete("card_table", null, null);
        cards.getWritableDatabase().delete("card_stats_table", null, null);
    }

    /** A flashcard whose next review date (book 7) has passed. */
    private long dueCard(String question) {
        long id = cards.insertTrace(new FlashcardDataModel("", question, "answer"));
        // The int cast relies on the row id fitting in an int, which holds for the few rows these
        // tests insert.
        ReviewTest.dueWord(cards, 7, (int) id);
        return id;
    }

    /** The card shown in the review's nested host, or null. */
    private static FlashcardDataModel shownCard(ReviewActivity activity) {
        // Goes from the activity's R.id.fragment host to its primary navigation child, then to the
        // arv_list_root nav host inside that child; if any of these is absent this line throws
        // instead of returning null.
        Fragment review = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        NavController host = NavHostFragment.findNavController(review.getChildFragmentManager().findFragmentById(R.id.arv_list_root));
        // Returns null while the graph has no destination yet or shows another one, so waitFor can
        // keep polling until the flashcard screen appears.
        if (host.getCurrentDestination() == null || host.getCurrentDestination().getId() != R.id.flashcard_fragment) {
            return null;
        }
        // The card comes back as the Serializable stored under flashcard_data in the current back
        // stack entry's arguments.
        return (FlashcardDataModel) host.getCurrentBackStackEntry().getArguments().getSerializable("flashcard_data");
    }

    @Test
    public void aDueFlashcardIsShownAndItsGradeStored() throws Exception {
        long first = dueCard("first");
        long second = dueCard("second");
        // setup() drives the activity through create, start and resume with review_type 1 in its
        // intent.
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class,
                new Intent(app, ReviewActivity.class).putExtra("review_type", 1)).setup().get();
        waitFor(() -> shownCard(activity) != null);
        long shown = shownCard(activity).getId();
        // Both cards are due, so the test does not fix their order and accepts either id.
        assertTrue(shown == first || shown == second);

        activity.findViewById(R.id.flashcard_show_answer_btn).performClick();
        // The grade button is looked up inside the evaluation bar by the id that
        // CardBinder.InfoStyle reports; that bar is only reached after the answer is shown.
        activity.findViewById(R.id.flashcard_evaluation).findViewById(new unnamed.CardBinder.InfoStyle().getCardId()).performClick();
        // Grading writes the stats row for book 7 and this card. Once it reads grade 2, the next
        // learn date must lie after the current time.
        waitFor(() -> cards.getBatch(7, (int) shown).getGrade() == 2);
        assertTrue(cards.getBatch(7, (int) shown).getNextLearnDate().getTime() > System.currentTimeMillis());
        // The next due card follows.
        waitFor(() -> shownCard(activity) != null && shownCard(activity).getId() != shown);
        assertNotEquals(shown, shownCard(activity).getId());
    }

    @Test
    public void withNoDueFlashcardTheReviewSaysSoAndCloses() throws Exception {
        dueCard("not yet");
        // Emptying card_table after the due setup leaves the screen with no card to show.
        cards.getWritableDatabase().delete("card_table", null, null);
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class,
                new Intent(app, ReviewActivity.class).putExtra("review_type", 1)).setup().get();
        // Finishing happens after the empty result is handled, so the test polls instead of
        // checking right after setup.
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.flashcards_review_empty), ShadowToast.getTextOfLatestToast());
    }
}
