package com.dordario.ev.units;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.view.unit.UnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void open() throws Exception {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT"); e.printStackTrace(System.out); });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class)
                .putExtra("book_id", 1).putExtra("unit_id", 1).putExtra("word_id", 2);
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
        System.out.println("DEST: " + activity.getNavController().getCurrentDestination());
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(com.dordario.ev.R.id.words_view_pager);
        System.out.println("CURRENT " + pager.getCurrentItem());
        androidx.fragment.app.Fragment nav = activity.getSupportFragmentManager().findFragmentById(com.dordario.ev.R.id.fragment);
        androidx.fragment.app.Fragment words = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        System.out.println("PAGE " + page);
        View root = page.getView();
        root.findViewById(com.dordario.ev.R.id.word_sound_bar_card_2).performClick();
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); }
        print(root, "");
        View grade = root.findViewById(com.dordario.ev.R.id.eval_third_btn);
        System.out.println("GRADE BTN " + grade + " shown=" + (grade != null && grade.isShown()));
        if (grade != null) grade.performClick();
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); Thread.sleep(20); }
        android.database.Cursor c = unnamed.AppDatabase.getDatabase(activity).getReadableDatabase().rawQuery("select word_id, book_id, grade, nextLearnDate from card_table", null);
        while (c.moveToNext()) System.out.println("CARD " + c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getLong(3));
        c.close();
    }

    static void print(View v, String in) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safe(v) : "";
        if (v instanceof TextView) System.out.println(in + v.getClass().getSimpleName() + " " + id + " '" + ((TextView) v).getText() + "'");
        else if (!id.isEmpty()) System.out.println(in + v.getClass().getSimpleName() + " " + id);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), in + " ");
    }

    static String safe(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }
}
