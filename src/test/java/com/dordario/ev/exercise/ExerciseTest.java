package com.dordario.ev.exercise;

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

import java.time.Duration;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.AppDatabase;
import unnamed.ExerciseFragment;

/** A unit's Exercises tab: the groups of its exercises, and the exercise screen they open. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("exercises", null, null);
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Learn tab, Book 1, unit 1, its Exercises tab, then the first group's button (continue, or its wrong answers). */
    static ExerciseActivity openExercises(int button) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.menu_learn).performClick();
        idle();
        RecyclerView books = find(main.getSupportFragmentManager(), LearnFragment.class).getView().findViewById(R.id.learn_fragment_books_recycler_view);
        layout(books);
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!UnitActivity.class.getName().equals(opened.getComponent().getClassName()));
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, opened).setup().get();
        idle();
        RecyclerView units = unit.findViewById(R.id.units_recycler_view);
        layout(units);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        TabLayout tabs = unit.findViewById(R.id.unit_tab_layout);
        tabs.getTabAt(2).select();
        idle();
        ExerciseFragment fragment = find(unit.getSupportFragmentManager(), ExerciseFragment.class);
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.exercise_recycler_view);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(button)).getChildAt(0).performClick();
        idle();
        opened = shadowOf(unit).getNextStartedActivity();
        assertNotNull(opened);
        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class, opened).setup().get();
        idle();
        return activity;
    }

    static View page(ExerciseActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.exercise_view_pager);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
    }

    static String text(ExerciseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int stored(String where) {
        SQLiteDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        return (int) android.database.DatabaseUtils.queryNumEntries(db, "exercises", where);
    }

    /** Picks quiz options by position, then checks the answer. */
    static void answerQuiz(ExerciseActivity activity, int... options) throws Exception {
        ViewGroup optionsView = page(activity).findViewById(R.id.exercise_type_multiple_question_options);
        for (int option : options) {
            optionsView.getChildAt(option).performClick();
        }
        page(activity).findViewById(R.id.exercise_check_button).performClick();
        idle();
    }

    @Test
    public void rightAndWrongAnswersAreCountedAndStored() throws Exception {
        ExerciseActivity activity = openExercises(R.id.row_exercise_continue_btn);
        // Question 101: options 0 and 2 are right.
        answerQuiz(activity, 0, 2);
        assertEquals("Right: 1", text(activity, R.id.exercise_correct_tv));
        assertEquals(1, stored("exercise_id = 101 AND is_correct = 1 AND book_id = 1 AND unit_id = 1"));
        page(activity).findViewById(R.id.exercise_check_button).performClick();
        idle();
        // Question 102: option 0 alone is wrong.
        answerQuiz(activity, 0);
        assertEquals("Wrong: 1", text(activity, R.id.exercise_wrong_tv));
        assertEquals(1, stored("exercise_id = 102 AND is_correct = 0"));
    }
}
