/*
 * Drives the bookmarks feature under Robolectric. One test bookmarks a word from UnitActivity's
 * toolbar, then checks that BookmarksActivity lists it, opens it and removes it by a swipe.
 * Another puts in two bookmarks and clears them through the reset menu and its confirmation
 * dialog. setUp empties the bookmarks in the card database so the row counts start from none.
 * waitFor pumps the main looper until a condition holds, and the database's events list is what
 * each test checks after acting through the screens.
 */
package com.dordario.ev.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.bookmarks.BookmarksActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AppDatabase;
import unnamed.Bookmark;
import unnamed.CardDatabase;
import unnamed.ItemList;

/** Bookmarks: BookmarksActivity (drawer) with the bookmarked words. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cards = AppDatabase.Companion.getInstance(app);
        // Cleared before each test so the counts asserted below (1, then 2) are exact.
        cards.clearBookmarks();
    }

    /**
     * Polls up to 200 times, draining the main looper and sleeping 20 ms between tries, which
     * gives background work about 4 seconds; a final idle and assertTrue fail the test if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until an adapter is attached and holds exactly count rows, since the list is filled
     * after the activity starts.
     */
    static RecyclerView shownList(BookmarksActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Runs the full create, start and resume setup, then the tasks it queued on the main looper.
     */
    static BookmarksActivity start() {
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The toolbar of the word screen that has the bookmark action. */
    static Toolbar wordToolbar(View view) {
        // Depth-first search of the view tree: the first Toolbar whose menu has the bookmark item
        // wins, and null means no such menu exists yet, which the waitFor in the test relies on.
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(R.id.menu_bookmark_word) != null) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = wordToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWordBookmarkedOnItsCardIsShownOpenedAndRemoved() throws Exception {
        // Opens unit 2 of book 1 at word 2, so the bookmark made next points at unit 2, which the
        // opened intent is later checked for.
        Intent word = new Intent(app, UnitActivity.class).putExtra("book_id", 1).putExtra("unit_id", 2).putExtra("word_id", 2);
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, word).setup().get();
        waitFor(() -> wordToolbar(unit.getWindow().getDecorView()) != null);
        // performIdentifierAction returns true only when the menu item's action was handled.
        assertTrue(wordToolbar(unit.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_bookmark_word, 0));
        waitFor(() -> cards.getAllEvents().size() == 1);

        BookmarksActivity activity = start();
        RecyclerView list = shownList(activity, 1);
        // Measured and laid out by hand so that a view holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertFalse(((TextView) row.itemView.findViewById(R.id.row_bookmark_word)).getText().toString().isEmpty());
        row.itemView.findViewById(R.id.row_bookmark_card_view).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("unit_id", 0));

        // The swipe adapter wraps the app's list adapter, so the ItemList is unwrapped and its
        // swipe handler called directly with a right swipe instead of a touch gesture.
        ItemList rows = WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), ItemList.class);
        rows.onSwipeItem(null, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT).performAction();
        // Advances the main looper's clock five seconds so work delayed after the swipe runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> cards.getAllEvents().isEmpty());
    }

    @Test
    public void resetRemovesEveryBookmark() throws Exception {
        // Two bookmarks are put into the emptied database through removeEvent; the list must then
        // show exactly those 2 rows.
        cards.removeEvent(new Bookmark(1, 1, 1));
        cards.removeEvent(new Bookmark(5, 3, 2));
        BookmarksActivity activity = start();
        shownList(activity, 2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_bookmarks_reset, 0));
        // Nothing is reset until the dialog's positive button is clicked.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        waitFor(() -> cards.getAllEvents().isEmpty());
        // Checks the screen as well as the database: the adapter must end with no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.swipe_cards_list)).getAdapter().getItemCount());
    }
}
