/*
 * Tests search as it starts from an ACTION_SEARCH intent to MainActivity. search builds the main
 * screen with the query, screen lays out the SearchFragment's view so its list binds rows, and
 * openFirstResult taps the only result and returns the UnitActivity intent it starts. setUp resets
 * settings and the user's card edits first. Looper idling, layout, row lookup and nested fragment
 * lookup come from UnitsTest's static helpers.
 */
package com.dordario.ev.units;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.search.SearchFragment;
import com.dordario.ev.view.unit.UnitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.AppDatabase;
import unnamed.CardDatabase;
import unnamed.WordData;

/** Search from the main screen's search intent: words and the user's notes, history, no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The app's cards database, kept so a test can attach a note to a word before searching.
     */
    private CardDatabase cards;

    @Before
    public void setUp() {
        // The same Rx error handler as UnitsTest.setUp.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        // Marks the first run's translation-language screen as already shown, so the main screen
        // goes straight to search.
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        cards = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Notes are stored in this table, so clearing it keeps a note from one test out of another
        // test's results.
        cards.getWritableDatabase().delete("edited_cards_table", null, null);
    }

    private static MainActivity search(String query) throws Exception {
        // "query" is the extra key the platform's search uses for the query text.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setClassName("com.dordario.ev", MainActivity.class.getName())
                .putExtra("query", query);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        UnitsTest.idle();
        return main;
    }

    private static View screen(MainActivity main) {
        // find also looks in child fragment managers, so it finds SearchFragment wherever it is
        // nested.
        View view = UnitsTest.find(main.getSupportFragmentManager(), SearchFragment.class).getView();
        // Without a layout pass the RecyclerView binds no rows, so row() and the visibility checks
        // would find nothing.
        UnitsTest.layout(view);
        return view;
    }

    private static Intent openFirstResult(MainActivity main) {
        RecyclerView list = screen(main).findViewById(R.id.search_recycler_view);
        // Exactly one result must be listed; the loop below then skips other started activities
        // until it reaches the UnitActivity.
        assertEquals(1, list.getAdapter().getItemCount());
        UnitsTest.row(list, 0).performClick();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!UnitActivity.class.getName().equals(opened.getComponent().getClassName()));
        return opened;
    }

    @Test
    public void aFoundWordOpensItsUnitAtThatWord() throws Exception {
        MainActivity main = search("ticket");
        assertEquals("ticket", UnitsTest.text(screen(main), R.id.search_result_text));
        Intent opened = openFirstResult(main);
        // The defaults differ from the expected values, so a missing extra fails the check.
        assertEquals(1, opened.getIntExtra("book_id", 0));
        assertEquals(2, opened.getIntExtra("unit_id", 0));
        assertEquals(1, opened.getIntExtra("word_id", -1));
    }

    @Test
    public void theUsersNoteFindsItsWord() throws Exception {
        WordData edit = new WordData();
        edit.setNote("my weekly bus pass");
        // The note is saved for card 22; searching "bus pass" matches the note's text, not the
        // word itself, and still leads to unit 2, word 1.
        cards.updateTraceState(edit, 22);
        Intent opened = openFirstResult(search("bus pass"));
        assertEquals(2, opened.getIntExtra("unit_id", 0));
        assertEquals(1, opened.getIntExtra("word_id", -1));
    }

    @Test
    public void noMatchShowsNothingFoundAndTheQueryStaysInHistory() throws Exception {
        // A query that matches no word and no note.
        MainActivity main = search("zzqx");
        View view = screen(main);
        assertEquals(View.VISIBLE, view.findViewById(R.id.search_empty_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.search_recycler_view).getVisibility());
        assertEquals(main.getString(R.string.search_nothing_found), UnitsTest.text(view, R.id.empty_view_title));

        ((EditText) view.findViewById(R.id.toolbar_search_edit_text)).setText("");
        UnitsTest.idle();
        view = screen(main);
        assertEquals(View.VISIBLE, view.findViewById(R.id.search_recycler_view).getVisibility());
        assertEquals("zzqx", UnitsTest.text(view, R.id.search_history_text));
    }
}
