/*
 * Exercises FlashcardsActivity under Robolectric: adding, editing and deleting cards through the
 * dialog and swipe actions, grading in the reader, picking from the remaining list, the 20-card
 * limit without a purchase, selected text from another app, undoing deletes and resetting all
 * cards. Results are checked in CardDatabase as well as on screen. The static helpers here drive
 * the paused main looper and the list, and FlashcardsReviewTest reuses waitFor.
 */
package com.dordario.ev.flashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.flashcards.FlashcardsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AppDatabase;
import unnamed.CardDatabase;
import unnamed.FlashcardDataModel;
import unnamed.InfoStore;
import unnamed.ItemList;
import unnamed.LearningData;

/** Own flashcards: FlashcardsActivity (drawer Inbox, Learn tab) with its list. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {
    private Application app;
    private CardDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cards = AppDatabase.Companion.getInstance(app);
        cards.trimOldRecords();
        // Purchases other tests of the run made are kept in the word database: none here.
        InfoStore.INSTANCE.resetAll(app);
        InfoStore.INSTANCE.saveItems(app, "");
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between checks, which gives
     * work done off the main thread about four seconds to land. The final idle and assertion make
     * a condition that never holds fail the test instead of returning quietly.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static FlashcardsActivity start(Intent intent) {
        // setup() brings the activity to resumed, and the idle then runs the tasks posted during
        // start.
        FlashcardsActivity activity = Robolectric.buildActivity(FlashcardsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MaterialDialog dialog() {
        // The cast throws if the latest dialog was not a MaterialDialog; a null result passes
        // through.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the open flashcard dialog and saves it. */
    static void fillAndSave(String question, String answer) {
        MaterialDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_flashcard_question)).setText(question);
        ((EditText) dialog.findViewById(R.id.dialog_flashcard_answer)).setText(answer);
        // The positive button runs the dialog's save handler, and that handler decides whether the
        // dialog closes, as aCardNeedsAQuestionAndAnAnswer shows.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** Swipes the row at position as the swipe manager would (left: edit, right: delete). */
    static void swipe(FlashcardsActivity activity, int position, int result) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        // Rows can appear after start returns, so the list is polled until it holds at least
        // position + 1 of them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Unwraps the swipe manager's wrapper adapters to reach the ItemList underneath.
        ItemList rows = WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), ItemList.class);
        // onSwipeItem is called directly with a null holder instead of a touch gesture, and
        // performAction runs the edit or delete that the result selected.
        rows.onSwipeItem(null, position, result).performAction();
    }

    /** Taps the list row at position: the reader opens at that card. */
    static void openReader(FlashcardsActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView creates holders only after layout, so a 1000x2000 layout gives the row a
        // holder and findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_flashcard_card_view).performClick();
        // The reader counts as open once its show-answer button is in the view tree.
        waitFor(() -> activity.findViewById(R.id.flashcard_show_answer_btn) != null);
    }

    long addCard(String question) {
        // Writes straight to the database, before any activity starts, and returns the new row id.
        return cards.insertTrace(new FlashcardDataModel("", question, "answer"));
    }

    @Test
    public void aCardIsAddedEditedAndDeleted() throws Exception {
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        activity.findViewById(R.id.flashcards_list_fab).performClick();
        fillAndSave("big", "large");
        // The save is polled because the write may land after the click returns.
        waitFor(() -> cards.getAllSessions().size() == 1);

        // A left swipe opens the edit dialog with the card's current question filled in.
        swipe(activity, 0, SwipeableItemConstants.RESULT_SWIPED_LEFT);
        MaterialDialog edit = dialog();
        assertEquals("big", ((EditText) edit.findViewById(R.id.dialog_flashcard_question)).getText().toString());
        fillAndSave("big", "huge");
        waitFor(() -> "huge".equals(cards.getAllSessions().get(0).getAnswer()));

        swipe(activity, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        // Idling five seconds of looper time lets the undo bar's time pass, after which the delete
        // is committed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> cards.getAllSessions().isEmpty());
    }

    @Test
    public void gradingACardInTheReaderStoresItsProgress() throws Exception {
        long first = addCard("first");
        addCard("second");
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        // Row 0 must be the card called first, because the grade check below looks it up by that
        // id.
        openReader(activity, 0);
        activity.findViewById(R.id.flashcard_show_answer_btn).performClick();
        View good = activity.findViewById(R.id.flashcard_evaluation).findViewById(new unnamed.CardBinder.InfoStyle().getCardId());
        good.performClick();
        // Progress is looked up by book 7 and the card id, and the row is absent until the grade
        // is saved.
        waitFor(() -> cards.getBatch(7, (int) first) != null);
        assertEquals(2, cards.getBatch(7, (int) first).getGrade());
        TextView evaluated = activity.findViewById(R.id.flashcards_fragment_evaluated_count);
        waitFor(() -> app.getString(R.string.flashcards_evaluated_count, 1).contentEquals(evaluated.getText()));
        // One grade moves the pager from item 0 to item 1.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.flashcards_fragment_view_pager)).getCurrentItem());
    }

    @Test
    public void aCardPickedInTheRemainingListIsShown() throws Exception {
        addCard("one");
        addCard("two");
        addCard("three");
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        openReader(activity, 0);
        // Tapping the remaining count opens a dialog that lists all three cards, including the one
        // shown.
        activity.findViewById(R.id.flashcards_fragment_remain_count).performClick();
        RecyclerView rows = dialog().findViewById(R.id.review_flashcards_dialog_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Choosing the third row moves the pager to item 2.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.flashcards_fragment_view_pager)).getCurrentItem());
    }

    @Test
    public void the21stCardIsRefusedWithoutAPurchase() throws Exception {
        for (int i = 1; i <= 20; i++) {
            addCard("q" + i);
        }
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        // The list must show all 20 cards before the button is tried, so the limit check counts
        // them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        activity.findViewById(R.id.flashcards_list_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At the limit no dialog opens, and a toast shows the limit message instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.flashcards_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedTextOfAnotherAppBecomesACard() throws Exception {
        // ACTION_PROCESS_TEXT with text/plain is the platform's way of handing over selected text,
        // and EXTRA_PROCESS_TEXT carries that text.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setClass(app, FlashcardsActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "serendipity");
        start(intent);
        MaterialDialog dialog = dialog();
        // Started this way, the activity opens the add dialog at once with the selected text as
        // the question.
        assertEquals("serendipity", ((EditText) dialog.findViewById(R.id.dialog_flashcard_question)).getText().toString());
        fillAndSave("serendipity", "a happy accident");
        waitFor(() -> cards.getAllSessions().size() == 1);
    }

    @Test
    public void aCardNeedsAQuestionAndAnAnswer() throws Exception {
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        activity.findViewById(R.id.flashcards_list_fab).performClick();
        // An answer made only of spaces counts as empty: the dialog stays open and nothing is
        // stored.
        fillAndSave("only a question", "  ");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog().isShowing());
        assertTrue(cards.getAllSessions().isEmpty());
    }

    @Test
    public void anUndoneDeleteKeepsTheCard() throws Exception {
        addCard("keep me");
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        swipe(activity, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        shadowOf(Looper.getMainLooper()).idle();
        // The action button of the undo bar restores the card. The five seconds of idling
        // afterwards show that the restore holds after the bar's time has passed.
        findSnackbar(activity.getWindow().getDecorView()).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, cards.getAllSessions().size());
    }

    @Test
    public void anUndoneDeleteKeepsTheCardWhenTheNextDeleteComesAtOnce() throws Exception {
        addCard("keep me");
        addCard("delete me");
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        swipe(activity, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        findSnackbar(activity.getWindow().getDecorView()).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The next delete comes before the undo bar is gone.
        RecyclerView list = activity.findViewById(R.id.swipe_cards_list);
        // After the undo, position 1 is the second card again. It is deleted while the first
        // delete's undo bar can still be showing, and only this card may end up gone.
        WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), ItemList.class)
                .onSwipeItem(null, 1, SwipeableItemConstants.RESULT_SWIPED_RIGHT).performAction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> cards.getAllSessions().stream().noneMatch(card -> "delete me".equals(card.getQuestion())));
        assertEquals(1, cards.getAllSessions().size());
        assertEquals("keep me", cards.getAllSessions().get(0).getQuestion());
    }

    /** The undo bar shown in view's tree, or null. */
    static View findSnackbar(View view) {
        // Searches the view tree depth first and returns the first SnackbarLayout found. A view
        // that is neither a SnackbarLayout nor a ViewGroup ends its branch with null.
        if (view instanceof Snackbar.SnackbarLayout) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findSnackbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deletingAllRemovesTheCardsAndTheirProgress() throws Exception {
        long id = addCard("gone");
        LearningData progress = new LearningData((int) id, 7);
        // A stats row with one rep gives the card progress for the reset to remove.
        progress.setAcqReps(1);
        cards.saveBatch(progress);
        FlashcardsActivity activity = start(new Intent(app, FlashcardsActivity.class));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the reset item as a tap would and returns true when
        // something handled it. The confirmation dialog's positive button then deletes everything.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_flashcards_reset, 0));
        DialogActionExtKt.getActionButton(dialog(), WhichButton.POSITIVE).performClick();
        waitFor(() -> cards.getAllSessions().isEmpty());
        // The reset removes the card's progress row as well as the card.
        assertNull(cards.getBatch(7, (int) id));
    }
}
