/*
 * Drives a unit's exercise screens through the app's activities under Robolectric and checks the
 * totals shown, the answer dots, toasts, the results dialog and the rows written to the exercises
 * table. openUnitExercises goes from the main screen through the Learn tab and Book 1 to unit 1's
 * third tab. startScreen taps a group's button there and builds the exercise activity from the
 * intent that the tap started. The other helpers act on the page the view pager shows now, found
 * through its fragment tag, and idle the main looper after each click so the effect is in place
 * before the next assertion. setUp empties the exercises table, so every count from stored()
 * covers only the answers given in that test.
 */
package com.dordario.ev.exercise;

import static com.dordario.ev.units.UnitsTest.find;
import static com.dordario.ev.units.UnitsTest.idle;
import static com.dordario.ev.units.UnitsTest.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.exercise.ExerciseActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.main.learn.LearnFragment;
import com.dordario.ev.view.unit.UnitActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.AppDatabase;
import unnamed.ExerciseFragment;

/** A unit's Exercises tab: the groups of its exercises, and the exercise screen they open. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    @Before
    public void setUp() {
        // Errors that reach no RxJava subscriber are printed rather than rethrown on the thread
        // that raised them.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        // Set after the clear, because the clear would otherwise undo it.
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("exercises", null, null);
    }

    /** Learn tab, Book 1, unit 1 and its Exercises tab. */
    static ActivityController<UnitActivity> openUnitExercises() throws Exception {
        // setup() runs create, start and resume, so the main screen exists and is visible before
        // its Learn item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.menu_learn).performClick();
        idle();
        // layout() from UnitsTest lets the list bind its rows, since Robolectric lays nothing out
        // by itself.
        RecyclerView books = find(main.getSupportFragmentManager(), LearnFragment.class).getView().findViewById(R.id.learn_fragment_books_recycler_view);
        layout(books);
        // Position 0 of the books list opens Book 1.
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened;
        // Started intents come out in order; any started before the unit screen are skipped and
        // dropped until the one for UnitActivity.
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!UnitActivity.class.getName().equals(opened.getComponent().getClassName()));
        // Robolectric does not launch a started activity, so the unit screen is built from the
        // captured intent and brought up to resumed.
        ActivityController<UnitActivity> controller = Robolectric.buildActivity(UnitActivity.class, opened).setup();
        UnitActivity unit = controller.get();
        idle();
        RecyclerView units = unit.findViewById(R.id.units_recycler_view);
        layout(units);
        // Position 0 is unit 1, whose answers stored() later finds with unit_id = 1.
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        TabLayout tabs = unit.findViewById(R.id.unit_tab_layout);
        // Tab index 2 is the Exercises tab, which holds the ExerciseFragment that startScreen
        // looks up.
        tabs.getTabAt(2).select();
        idle();
        return controller;
    }

    /** A group's button (row 0: the exercises without written answers, 1: with): the exercise screen it opens. */
    static ExerciseActivity start(UnitActivity unit, int row, int button) throws Exception {
        return startScreen(unit, row, button).get();
    }

    static ActivityController<ExerciseActivity> startScreen(UnitActivity unit, int row, int button) throws Exception {
        ExerciseFragment fragment = find(unit.getSupportFragmentManager(), ExerciseFragment.class);
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.exercise_recycler_view);
        layout(list);
        View group = list.findViewHolderForAdapterPosition(row).itemView;
        ((ViewGroup) group.findViewById(button)).getChildAt(0).performClick();
        idle();
        // A null intent here means the tap started nothing, which the assertion reports before an
        // activity is built from it.
        Intent opened = shadowOf(unit).getNextStartedActivity();
        assertNotNull(opened);
        ActivityController<ExerciseActivity> screen = Robolectric.buildActivity(ExerciseActivity.class, opened).setup();
        idle();
        return screen;
    }

    static ExerciseActivity openExercises(int row, int button) throws Exception {
        return start(openUnitExercises().get(), row, button);
    }

    static View page(ExerciseActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.exercise_view_pager);
        // FragmentStateAdapter tags each page fragment with "f" followed by its item id. With
        // default ids the id equals the position, so this returns the page on screen.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
    }

    static String text(ExerciseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int stored(String where) {
        SQLiteDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // where is a plain SQL selection without arguments, so callers pass complete conditions
        // such as exercise_id = 101. Only the rows matching it are counted.
        return (int) android.database.DatabaseUtils.queryNumEntries(db, "exercises", where);
    }

    static void check(ExerciseActivity activity) throws Exception {
        page(activity).findViewById(R.id.exercise_check_button).performClick();
        idle();
    }

    static void showPage(ExerciseActivity activity, int position) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.exercise_view_pager)).setCurrentItem(position, false);
        idle();
    }

    static String title(ExerciseActivity activity) {
        return ((TextView) page(activity).findViewById(R.id.exercise_fragment_title)).getText().toString();
    }

    /** A tap on an ExerciseSelectableText (true / false). */
    static void tap(ExerciseActivity activity, int id) throws Exception {
        page(activity).findViewById(id).performClick();
        idle();
    }

    /** Picks quiz options by position, then checks the answer. */
    static void answerQuiz(ExerciseActivity activity, int... options) throws Exception {
        ViewGroup optionsView = page(activity).findViewById(R.id.exercise_type_multiple_question_options);
        for (int option : options) {
            // Options are toggled one by one in the given order, and the final check submits them
            // all together; a wrong set, such as 0 alone for 102, is counted wrong.
            optionsView.getChildAt(option).performClick();
        }
        check(activity);
    }

    /** Taps the blank of a word-bank sentence that shows the given text; picks from its popup (0: the dots, then the words left). */
    static void pickWord(ExerciseActivity activity, int sentence, String blank, int item) throws Exception {
        ViewGroup sentences = page(activity).findViewById(R.id.exercise_type_word_bank_options_layout);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains blank, ignoring case. Only the
        // first match is tapped, so blank should occur once in that sentence.
        sentences.getChildAt(sentence).findViewsWithText(found, blank, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The tap opens a PopupWindow whose content is a ListView; performItemClick passes item as
        // both position and id.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.widget.ListView) popup.getContentView()).performItemClick(null, item, item);
        idle();
    }

    @Test
    public void wordBankAndThreeTextsQuestionsAreAnsweredRightAndWrong() throws Exception {
        ExerciseActivity activity = openExercises(0, R.id.row_exercise_continue_btn);
        // Word bank (116): a word put in and taken out again leaves the blanks empty: not checked.
        showPage(activity, 11);
        // Item 1 fills the empty blank with the first word left; tapping that word again and
        // choosing item 0 (the dots) empties it.
        pickWord(activity, 0, "........", 1);
        pickWord(activity, 0, "sweep", 0);
        check(activity);
        // With every blank empty again, check only shows this toast and moves nowhere.
        assertEquals(activity.getString(R.string.exercise_word_bank_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Each blank takes the first word left: sweep, yawn, spill, blanket.
        for (int i = 0; i < 4; i++) {
            pickWord(activity, i, "........", 1);
        }
        check(activity);
        // One row, so the refused check above stored nothing for 116.
        assertEquals(1, stored("exercise_id = 116 AND is_correct = 1"));
        // 117: tidy in neighbor's blank, neighbor in tidy's: wrong, and the blank shows the right word.
        showPage(activity, 12);
        // Item 2 passes over the first word left, and sentence 1 then takes that word with item 1,
        // so the first two sentences get their words in swapped order.
        pickWord(activity, 0, "........", 2);
        pickWord(activity, 1, "........", 1);
        pickWord(activity, 2, "........", 1);
        check(activity);
        assertEquals(1, stored("exercise_id = 117 AND is_correct = 0"));
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // The wrong blank now shows the word given followed by the right one in brackets; exactly
        // one view shows it.
        page(activity).findViewsWithText(shown, "tidy (right: neighbor)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // Three texts: 118's right text is the first, 119's the second.
        showPage(activity, 13);
        tap(activity, R.id.first_text);
        check(activity);
        assertEquals(1, stored("exercise_id = 118 AND is_correct = 1"));
        showPage(activity, 14);
        tap(activity, R.id.first_text);
        check(activity);
        assertEquals(1, stored("exercise_id = 119 AND is_correct = 0"));
        // Totals over the whole screen: 116 and 118 right, 117 and 119 wrong.
        assertEquals("Right: 2", text(activity, R.id.exercise_correct_tv));
        assertEquals("Wrong: 2", text(activity, R.id.exercise_wrong_tv));
        // The indicator's first child holds one dot per page, so child 12 is the dot for 117, the
        // wrong swap above.
        ViewGroup dots = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.exercise_view_pager_indicator)).getChildAt(0);
        android.graphics.drawable.GradientDrawable dot = (android.graphics.drawable.GradientDrawable) dots.getChildAt(12).findViewById(R.id.dot).getBackground();
        assertEquals(activity.getColor(R.color.color_negative), dot.getColor().getDefaultColor());
    }

    @Test
    public void rightAndWrongAnswersAreCountedAndStored() throws Exception {
        ExerciseActivity activity = openExercises(0, R.id.row_exercise_continue_btn);
        // Question 101: options 0 and 2 are right.
        answerQuiz(activity, 0, 2);
        assertEquals("Right: 1", text(activity, R.id.exercise_correct_tv));
        assertEquals(1, stored("exercise_id = 101 AND is_correct = 1 AND book_id = 1 AND unit_id = 1"));
        // A second check on a question already answered moves on to the next one, 102.
        check(activity);
        // Question 102: option 0 alone is wrong.
        answerQuiz(activity, 0);
        assertEquals("Wrong: 1", text(activity, R.id.exercise_wrong_tv));
        assertEquals(1, stored("exercise_id = 102 AND is_correct = 0"));
        // The first question's dot shows its right answer.
        ViewGroup dots = activity.findViewById(R.id.exercise_view_pager_indicator);
        android.graphics.drawable.GradientDrawable dot = (android.graphics.drawable.GradientDrawable) dots.findViewById(R.id.dot).getBackground();
        assertEquals(activity.getColor(R.color.color_positive), dot.getColor().getDefaultColor());
    }

    @Test
    public void continueWithWrongsShowsTheWrongAnswersAgain() throws Exception {
        // The controller is kept so the unit screen's lifecycle can be cycled after the exercise
        // screen closes.
        ActivityController<UnitActivity> unit = openUnitExercises();
        ExerciseActivity first = start(unit.get(), 0, R.id.row_exercise_continue_btn);
        answerQuiz(first, 0, 2);
        check(first);
        answerQuiz(first, 0);
        // finish only marks the exercise screen as finishing; the unit screen's return to the
        // front is then played by hand.
        first.finish();
        // Back on the unit screen, its list of exercises reloads.
        unit.pause().stop().restart().start().resume();
        idle();
        // The second button of row 0 opens only the questions answered wrong.
        ExerciseActivity again = start(unit.get(), 0, R.id.row_exercise_continue_wrongs_btn);
        // The wrong answer (102) comes first and its stored answer is gone; the right one stays.
        assertEquals("Which two words describe a pleasant room?", title(again));
        // Opening the wrongs group deleted 102's stored answer, which is why the wrong total
        // starts again from 0 on this screen.
        assertEquals(0, stored("exercise_id = 102"));
        assertEquals(1, stored("exercise_id = 101 AND is_correct = 1"));
        assertEquals("Wrong: 0", text(again, R.id.exercise_wrong_tv));
        // Options 1 and 2 this time: a new right answer to 102 is stored in place of the deleted
        // one.
        answerQuiz(again, 1, 2);
        assertEquals(1, stored("exercise_id = 102 AND is_correct = 1"));
    }

    @Test
    public void eachQuestionTypeTakesAnAnswer() throws Exception {
        ActivityController<UnitActivity> unit = openUnitExercises();
        ExerciseActivity activity = start(unit.get(), 0, R.id.row_exercise_continue_btn);
        // Fill in the blank (105): "rinse".
        showPage(activity, 4);
        ((TextView) page(activity).findViewById(R.id.exercise_type_fill_word_edit_text)).setText("Rinse");
        check(activity);
        assertEquals(1, stored("exercise_id = 105 AND is_correct = 1"));
        // Better fit (110): each word dropped on its sentence, one of them wrong.
        showPage(activity, 9);
        ViewGroup options = page(activity).findViewById(R.id.exercise_type_better_fit_options_layout);
        String[] words = {"ladder", "noisy", "habit", "neighbor"};
        for (int i = 0; i < words.length; i++) {
            ((unnamed.OptionView) options.getChildAt(i)).drop(words[i]);
        }
        check(activity);
        assertEquals(1, stored("exercise_id = 110 AND is_correct = 0"));
        activity.finish();
        // True or false (112 is true, 113 false).
        ExerciseActivity reading = start(unit.get(), 1, R.id.row_exercise_continue_btn);
        tap(reading, R.id.exercise_type_reading_tf_true);
        check(reading);
        assertEquals(1, stored("exercise_id = 112 AND is_correct = 1 AND is_reading = 1"));
        // Page 1 of the reading group is 113.
        showPage(reading, 1);
        tap(reading, R.id.exercise_type_reading_tf_true);
        check(reading);
        assertEquals(1, stored("exercise_id = 113 AND is_correct = 0"));
    }

    @Test
    public void aUnitsExerciseIsAnsweredToItsEnd() throws Exception {
        ExerciseActivity activity = openExercises(1, R.id.row_exercise_continue_btn);
        // 112 true, 113 false (written and marked right), 114 true, 115 false (marked wrong).
        tap(activity, R.id.exercise_type_reading_tf_true);
        // The first check submits 112; the second moves on to 113.
        check(activity);
        check(activity);
        tap(activity, R.id.exercise_type_reading_tf_false);
        ((TextView) page(activity).findViewById(R.id.exercise_type_reading_tf_edit_text)).setText("Leo spilled a bucket of water.");
        check(activity);
        ((ViewGroup) page(activity).findViewById(R.id.exercise_type_reading_tf_correct_button)).getChildAt(0).performClick();
        idle();
        check(activity);
        tap(activity, R.id.exercise_type_reading_tf_true);
        check(activity);
        check(activity);
        // 115: false is answered, checked and then marked wrong with the wrong button, which ends
        // at right 3 (112, 113, 114) and wrong 1.
        tap(activity, R.id.exercise_type_reading_tf_false);
        check(activity);
        ((ViewGroup) page(activity).findViewById(R.id.exercise_type_reading_tf_wrong_button)).getChildAt(0).performClick();
        idle();
        assertEquals("Right: 3", text(activity, R.id.exercise_correct_tv));
        assertEquals("Wrong: 1", text(activity, R.id.exercise_wrong_tv));
        assertEquals("Left: 0", text(activity, R.id.exercise_remain_tv));
        // Four rows, one for each reading question from 112 to 115.
        assertEquals(4, stored("is_reading = 1"));
        // Every question answered: the button shows the results, whose button closes the screen.
        check(activity);
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog's positive button is the one that closes the exercise screen.
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        idle();
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    @Test
    public void aQuestionIsReadAloudAndTheSettingsItemOpensTheSettings() throws Exception {
        ExerciseActivity activity = openExercises(0, R.id.row_exercise_continue_btn);
        showPage(activity, 4);
        // Tapping the question text reads it aloud through TextToSpeech.
        page(activity).findViewById(R.id.exercise_type_fill_word_question).performClick();
        idle();
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // The blank is left out of the spoken sentence, so two spaces stand where it was.
        assertEquals("Please  your plate with clean water.", shadowOf(tts).getLastSpokenText());
        // Robolectric's clickMenuItem runs the menu item's handler without an options menu being
        // shown.
        shadowOf(activity).clickMenuItem(R.id.menu_setting);
        assertEquals(com.dordario.ev.view.settings.PreferencesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBlankWordIsNotCheckedAndAWrongWordShowsTheRightOne() throws Exception {
        ExerciseActivity activity = openExercises(0, R.id.row_exercise_continue_btn);
        showPage(activity, 4);
        TextView input = page(activity).findViewById(R.id.exercise_type_fill_word_edit_text);
        // Text typed and then cleared gives an edited but empty field; check then shows the
        // write-first toast and stores nothing for 105.
        input.setText("r");
        input.setText("");
        check(activity);
        assertEquals(activity.getString(R.string.exercise_write_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("exercise_id = 105"));
        // A wrong word is accepted for checking, unlike the empty field above.
        input.setText("rice");
        check(activity);
        TextView right = page(activity).findViewById(R.id.exercise_type_fill_word_answer);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("The right word: Rinse", right.getText().toString());
        // The LIKE condition checks that the typed word is kept in the stored answer JSON along
        // with the wrong result.
        assertEquals(1, stored("exercise_id = 105 AND is_correct = 0 AND user_answer_json LIKE '%rice%'"));
    }
}
