/*
 * Robolectric tests of the ways into ReviewActivity: the flashcards item of MainActivity's bottom
 * bar, a row of the Books tab, and the reminder notification posted by AlarmReceiver. Each test
 * starts from default settings and empty card, stats and flashcard tables, seeds due cards with
 * ReviewTest's dueWord, then builds MainActivity through startMain, which drains the start's own
 * launches so only the intent the tap produced is left to check. waitFor from ReviewTest pumps the
 * main looper while loading finishes, and the locked-book test also resets the stored bought
 * items.
 */
package com.dordario.ev.review;

import static com.dordario.ev.review.ReviewTest.dueWord;
import static com.dordario.ev.review.ReviewTest.remaining;
import static com.dordario.ev.review.ReviewTest.startReview;
import static com.dordario.ev.review.ReviewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.AlarmReceiver;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.review.ReviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import unnamed.InfoStore;

/** The ways into the review: the flashcards tab, a book of the Books tab, the reminder. */
@RunWith(RobolectricTestRunner.class)
public class ReviewEntryTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Settings outlive a test (kotpref singletons): start from the defaults (reminder on).
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        // AppDatabase keeps one database for the process, so its tables are emptied instead of the
        // database being recreated.
        cards = AppDatabase.Companion.getInstance(app);
        cards.getWritableDatabase().delete("card_table", null, null);
        cards.getWritableDatabase().delete("card_stats_table", null, null);
        cards.getWritableDatabase().delete("flashcards", null, null);
    }

    private MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar may only exist after posted work has run, so the start is waited for
        // before anything is clicked.
        waitFor(() -> main.findViewById(R.id.bottom_bar) != null);
        // What the start itself opens (the app intro on a first start) is not the tab's doing.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    @Test
    public void theFlashcardsTabOpensTheFlashcardsReview() throws Exception {
        // A flashcard not studied yet counts as pending, the tab's gate and badge.
        cards.insertTrace(new FlashcardDataModel("", "question", "answer"));
        MainActivity main = startMain();
        BottomNavigationView bar = main.findViewById(R.id.bottom_bar);
        // The badge appears once the pending count has loaded; a click before that could find
        // nothing pending.
        waitFor(() -> bar.getBadge(R.id.reviewFragment) != null);
        // A click on the bar item, which is expected to start a ReviewActivity rather than only
        // switch tabs.
        main.findViewById(R.id.reviewFragment).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), started.getComponent().getClassName());
        // The flashcards review is expected with review_type 1; the default of -1 makes a missing
        // extra fail.
        assertEquals(1, started.getIntExtra("review_type", -1));
    }

    @Test
    public void theFlashcardsTabWithNothingPendingSaysSo() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.reviewFragment).performClick();
        // With nothing pending no activity starts, and the only sign is the no_review toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_review), ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView openBooksTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.menu_books).performClick();
        waitFor(() -> {
            RecyclerView books = main.findViewById(R.id.review_fragment_books_recycler_view);
            // Waits until rows 0 to 2 are bound, since the tests below tap position 1 or 2.
            return books != null && books.findViewHolderForAdapterPosition(2) != null;
        });
        return main.findViewById(R.id.review_fragment_books_recycler_view);
    }

    @Test
    public void aBookOfTheBooksTabOpensItsReview() throws Exception {
        // A due word of book 1, the book dueWord uses by default.
        dueWord(cards, 1);
        MainActivity main = startMain();
        // Position 1 is expected to open book 1, the book holding the due word, as the book_id
        // check below confirms.
        openBooksTab(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("book_id", -1));
    }

    @Test
    public void aBookNotBoughtStaysLocked() throws Exception {
        // Nothing bought (the info table outlives a test too).
        InfoStore.INSTANCE.resetAll(app);
        // After resetAll, saveItems stores an empty JSON array, so no item counts as bought.
        InfoStore.INSTANCE.saveItems(app, "[]");
        // Word 1 of book 2 is due, so the lock, not an empty book, has to be what stops the
        // review.
        dueWord(cards, 2, 1);
        MainActivity main = startMain();
        // Position 2 is expected to be book 2, the one with the due word.
        openBooksTab(main).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_access_book), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReviewReminderOpensTheReview() throws Exception {
        dueWord(cards, 1);
        // The receiver is called directly with an empty intent, standing in for the alarm firing.
        new AlarmReceiver().onReceive(app, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(91);
        // getSavedIntent reads the intent inside the PendingIntent without sending it, so it can
        // start a fresh ReviewActivity.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(ReviewActivity.class.getName(), tap.getComponent().getClassName());
        ReviewActivity review = startReview(tap);
        // The one due word shows as remaining "1" once the review has loaded.
        waitFor(() -> "1".equals(remaining(review)));
    }
}
