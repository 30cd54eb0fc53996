/*
 * Drives Book 1 through the real screens under Robolectric and checks what they store. Static
 * helpers open the main screen or a unit, run the main looper in bounded steps, lay views out at a
 * fixed size so RecyclerView rows exist, and find fragments nested at any depth. The tests tap
 * rows, tabs, menu items and dialog buttons, then check the visible text and the rows written to
 * the cards database through AppDatabase. setUp resets the shared settings and the user's tables
 * before each test. SearchTest reuses the public and package helpers.
 */
package com.dordario.ev.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.billing.BillingActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.main.learn.LearnFragment;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.unit.fragment.words.WordsFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.AppDatabase;
import unnamed.DatabaseHelper;
import unnamed.PreferencesEditor;

/** Book 1 from the Learn tab: its units, a unit's words and reading, the word card and its menu. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
    @Before
    public void setUp() {
        // An uncaught Rx error would go to ACRA and hang the run; a failing assertion is clearer.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        // Settings and the cards database outlive a test: a user past the first run's language
        // choice, with no progress or edits yet.
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        // Only these four tables are emptied: grades, edited cards, edited readings and bookmarks;
        // the books' own content is kept.
        SQLiteDatabase cards = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String table : new String[]{"card_table", "edited_cards_table", "edited_reading", "bookmarked_words"}) {
            cards.delete(table, null, null);
        }
    }

    public static void idle() throws InterruptedException {
        // The unit screen's scroll hint reposts itself for ever, so the looper is run by steps.
        for (int i = 0; i < 15; i++) {
            // Fifteen steps of 200 ms advance the looper's clock by three seconds in all; the
            // short real sleeps give work on other threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /**
     * Depth first: each fragment is checked before its children, and null comes back when no
     * fragment in the tree is an instance of type.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    public static void layout(View view) {
        // Measures and lays out at exactly 1080 by 1920 pixels; a RecyclerView needs this pass
        // before it creates any view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        // Only positions that fit in the laid-out height have a view holder, so this works for
        // rows near the top of the list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rows(Cursor cursor) {
        // The dump lists each row as column=value lines, which the tests search with contains,
        // such as "Meaning=paper to travel"; the cursor is closed here so callers can pass a query
        // inline.
        String text = DatabaseUtils.dumpCursorToString(cursor);
        cursor.close();
        return text;
    }

    /** The main screen's Learn tab: a tap on Book 1 opens its units list. */
    public static UnitActivity openBookOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Switches the bottom menu to the Learn tab; row 0 of its books list is Book 1.
        main.findViewById(R.id.menu_learn).performClick();
        idle();
        LearnFragment learn = find(main.getSupportFragmentManager(), LearnFragment.class);
        row(learn.getView().findViewById(R.id.learn_fragment_books_recycler_view), 0).performClick();
        idle();
        return startedUnit(main);
    }

    /** The unit screen that main started last. */
    static UnitActivity startedUnit(MainActivity main) throws Exception {
        Intent opened;
        do {
            // Skips activities started before the UnitActivity; if the queue runs out, opened is
            // null and assertNotNull fails.
            opened = shadowOf(main).getNextStartedActivity();
        } while (opened != null && !UnitActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertNotNull(opened);
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, opened).setup().get();
        idle();
        return unit;
    }

    /** A unit opened at one word, as a search result or a bookmark opens it. */
    static UnitActivity openWord(int unit, int wordIndex) throws Exception {
        // wordIndex is the pager position: openWord(1, 2) shows "sweep", whose grade is stored
        // under word_id 3.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.dordario.ev", UnitActivity.class.getName())
                .putExtra("book_id", 1).putExtra("unit_id", unit).putExtra("word_id", wordIndex);
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static View wordPage(UnitActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.words_view_pager);
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which by
        // default is the position, so this finds the page on screen.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean wordMenu(UnitActivity activity, int itemId) throws InterruptedException {
        // The words pager ignores a second menu tap within a second.
        Thread.sleep(1100);
        // The menu belongs to the words fragment's own toolbar, not the activity's.
        Toolbar toolbar = find(activity.getSupportFragmentManager(), WordsFragment.class).getView().findViewById(R.id.toolbar);
        boolean handled = toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return handled;
    }

    static void press(WhichButton button) {
        // Clicks the given button of the dialog shown last, as a user's tap would.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), button).performClick();
    }

    @Test
    public void aUnitOfBookOneOpensWithItsWordsAndReading() throws Exception {
        UnitActivity activity = openBookOne();
        RecyclerView units = activity.findViewById(R.id.units_recycler_view);
        // Book 1 has 30 units; row 1 is unit 2.
        assertEquals(30, units.getAdapter().getItemCount());
        row(units, 1).performClick();
        idle();
        assertEquals(R.id.unit_fragment, activity.getNavController().getCurrentDestination().getId());
        View root = activity.getWindow().getDecorView();
        layout(root);
        List<String> words = new ArrayList<>();
        List<View> cards = new ArrayList<>();
        // Word cards are collected from the touchable views in layout order, so index 0 is the
        // unit's first word.
        for (View v : root.getTouchables()) {
            if (v.getId() == R.id.row_word_list_item_card) {
                cards.add(v);
                words.add(text(v, R.id.row_word_list_item_word_text));
            }
        }
        assertEquals("luggage", words.get(0));
        assertEquals("Sami's First Trip Abroad", text(root, R.id.reading_title));

        // The second card is "ticket", which the words pager must open at.
        cards.get(1).performClick();
        idle();
        assertEquals(R.id.words_fragment, activity.getNavController().getCurrentDestination().getId());
        View page = wordPage(activity);
        assertEquals("ticket", text(page, R.id.word_word_text));
        // The phonetic and example checked below are read after this tap on the second sound bar
        // card.
        page.findViewById(R.id.word_sound_bar_card_2).performClick();
        idle();
        assertEquals("/ˈtɪkɪt/", text(page, R.id.word_pos_and_phonetic));
        assertEquals("I bought a train ticket at the station.", text(page, R.id.word_example));
    }

    @Test
    public void aLockedUnitOpensTheShopInstead() throws Exception {
        UnitActivity activity = openBookOne();
        // Position 12 is unit 13, which shows a lock.
        View unit13 = row(activity.findViewById(R.id.units_recycler_view), 12);
        assertEquals(View.VISIBLE, unit13.findViewById(R.id.unit_row_lock).getVisibility());
        unit13.performClick();
        idle();
        // The tap keeps the units list as destination and starts the shop instead.
        assertEquals(R.id.units_fragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gradingAWordStoresItsNextReview() throws Exception {
        UnitActivity activity = openWord(1, 2);
        View page = wordPage(activity);
        assertEquals("sweep", text(page, R.id.word_word_text));
        page.findViewById(R.id.word_sound_bar_card_2).performClick();
        idle();
        // Grading with the third button stores a grade above zero and a next review date later
        // than now.
        page.findViewById(R.id.eval_third_btn).performClick();
        idle();
        Cursor card = AppDatabase.getDatabase(activity).getReadableDatabase().rawQuery(
                "select grade, nextLearnDate from card_table where book_id = 1 and word_id = 3", null);
        assertTrue(card.moveToFirst());
        assertTrue(card.getInt(0) > 0);
        assertTrue(card.getLong(1) > System.currentTimeMillis());
        card.close();
        // Shown again, the word marks the button it was graded with.
        View again = wordPage(openWord(1, 2));
        int marked = activity.getColor(R.color.card_title_background);
        assertEquals(marked, ((MaterialCardView) again.findViewById(R.id.eval_third_btn)).getCardBackgroundColor().getDefaultColor());
        assertNotEquals(marked, ((MaterialCardView) again.findViewById(R.id.eval_second_btn)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void theWordMenuEditsAndBookmarksTheWord() throws Exception {
        UnitActivity activity = openWord(2, 1);
        // The edit item opens a dialog whose meaning field is filled and confirmed with the
        // positive button.
        assertTrue(wordMenu(activity, R.id.menu_edit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edi_meaning)).setText("paper to travel");
        press(WhichButton.POSITIVE);
        idle();
        View page = wordPage(activity);
        // The meaning is read after this tap, as with the phonetic in the first test.
        page.findViewById(R.id.word_sound_bar_card_2).performClick();
        idle();
        assertEquals("paper to travel", text(page, R.id.word_meaning));
        assertTrue(rows(AppDatabase.getDatabase(activity).getReadableDatabase().rawQuery(
                "select WordID, Meaning from edited_cards_table", null)).contains("Meaning=paper to travel"));

        assertTrue(wordMenu(activity, R.id.menu_bookmark_word));
        String bookmarks = rows(AppDatabase.getDatabase(activity).getReadableDatabase().rawQuery(
                "select book_id, unit_id, word_id from bookmarked_words", null));
        // Opened at index 1, the bookmark is stored with word_id 2, one more than the pager index.
        assertTrue(bookmarks, bookmarks.contains("unit_id=2") && bookmarks.contains("word_id=2"));

        assertTrue(wordMenu(activity, R.id.menu_share_word));
        // Sharing starts a chooser that wraps the real intent, whose text begins with the word and
        // a line break.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String shared = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("ticket\n"));
    }

    @Test
    public void theLearnTabContinuesAtTheLastWordShown() throws Exception {
        UnitActivity unit = openWord(3, 0);
        // The unit's last word: its unique id (60) is a multiple of 20.
        ((ViewPager2) unit.findViewById(R.id.words_view_pager)).setCurrentItem(19, false);
        idle();
        String last = text(wordPage(unit), R.id.word_word_text);

        // A new main screen reads the last word shown, so its continue card names Book 1, Unit 3.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View card = main.findViewById(R.id.learn_fragment_books_continue_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Book 1", text(card, R.id.row_learn_book_continue_book));
        assertEquals("Unit 3", text(card, R.id.row_learn_book_continue_unit));
        card.performClick();
        idle();
        // The continue card opens the unit at the same word that was shown last.
        assertEquals(last, text(wordPage(startedUnit(main)), R.id.word_word_text));
    }

    @Test
    public void anEditedReadingIsSavedShownAndDeleted() throws Exception {
        UnitActivity activity = openBookOne();
        row(activity.findViewById(R.id.units_recycler_view), 0).performClick();
        idle();
        ((TabLayout) activity.findViewById(R.id.unit_tab_layout)).getTabAt(1).select();
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View root = activity.getWindow().getDecorView();
        String original = text(root, R.id.reading_text);

        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0));
        idle();
        // Editing first asks for confirmation; the positive button opens the edit field.
        press(WhichButton.POSITIVE);
        idle();
        ((EditText) root.findViewById(R.id.reading_text_edit)).setText("My own reading.");
        root.findViewById(R.id.reading_edit_submit).performClick();
        idle();
        assertEquals("My own reading.", text(root, R.id.reading_text));
        // Only the text is replaced: the reading keeps its title.
        assertEquals("A Saturday at Home", text(root, R.id.reading_title));
        String saved = rows(AppDatabase.getDatabase(activity).getReadableDatabase().rawQuery(
                "select Title, Reading from edited_reading where BookID = 1 and UnitID = 1", null));
        assertTrue(saved, saved.contains("Reading=My own reading."));

        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0));
        idle();
        // The edit menu opened again offers delete, which restores the original text and removes
        // the saved row.
        root.findViewById(R.id.reading_edit_delete).performClick();
        idle();
        assertEquals(original, text(root, R.id.reading_text));
        assertEquals(0, DatabaseUtils.queryNumEntries(AppDatabase.getDatabase(activity).getReadableDatabase(), "edited_reading"));
    }

    @Test
    public void aReadingShowsItsTranslationAndItsWordsAsWritten() throws Exception {
        // Unit 1's reading translated, with a unit word that starts a sentence.
        DatabaseHelper.companion.getHelper(RuntimeEnvironment.getApplication()).getDb(null).execSQL(
                "update Readings set Reading = ?, ReadingTranslate = ? where BookID = 1 and UnitID = 1",
                new Object[]{"Sweep the kitchen floor.", "Fege den Küchenboden."});
        // Translations are turned on and the reading is set to bold before the unit opens, so the
        // screen is built with both settings.
        AppSettings.instance.setShowTranslates(new PreferencesEditor());
        AppSettings.instance.setReadingContentBold(true);
        UnitActivity activity = openBookOne();
        row(activity.findViewById(R.id.units_recycler_view), 0).performClick();
        idle();
        ((TabLayout) activity.findViewById(R.id.unit_tab_layout)).getTabAt(1).select();
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.reading_text_translation).getVisibility());
        assertEquals("Fege den Küchenboden.", text(root, R.id.reading_text_translation));
        // startsWith allows more text after the sentence; the sentence begins with "Sweep", which
        // is one of the unit's words.
        assertTrue(text(root, R.id.reading_text), text(root, R.id.reading_text).startsWith("Sweep the kitchen floor."));
    }
}
