package com.dordario.ev.units;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.main.learn.LearnFragment;
import com.dordario.ev.view.unit.UnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Scratch2Test {
    static Fragment find(FragmentManager fm, Class<?> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return f;
            Fragment g = find(f.getChildFragmentManager(), c);
            if (g != null) return g;
        }
        return null;
    }
    static void idle() throws Exception {
        for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); Thread.sleep(20); }
    }
    @Test
    public void open() throws Exception {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View tab = main.findViewById(R.id.menu_learn);
        System.out.println("TAB " + tab);
        tab.performClick();
        idle();
        LearnFragment learn = (LearnFragment) find(main.getSupportFragmentManager(), LearnFragment.class);
        System.out.println("LEARN " + learn);
        RecyclerView list = learn.getView().findViewById(R.id.learn_fragment_books_recycler_view);
        list.measure(0, 0); list.layout(0, 0, 1000, 3000);
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, next).setup().get();
        idle();
        System.out.println("DEST: " + unit.getNavController().getCurrentDestination());
        RecyclerView units = unit.findViewById(R.id.units_recycler_view);
        units.measure(0, 0); units.layout(0, 0, 1000, 3000);
        System.out.println("UNITS " + units.getAdapter().getItemCount());
        ScratchTest.print(units.findViewHolderForAdapterPosition(0).itemView, "");
        ScratchTest.print(units.findViewHolderForAdapterPosition(12).itemView, "");
        units.findViewHolderForAdapterPosition(12).itemView.performClick();
        idle();
        System.out.println("AFTER LOCKED DEST: " + unit.getNavController().getCurrentDestination() + " next=" + shadowOf(unit).getNextStartedActivity());
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        System.out.println("DEST: " + unit.getNavController().getCurrentDestination());
        androidx.viewpager2.widget.ViewPager2 pager = unit.findViewById(R.id.words_view_pager);
        System.out.println("PAGER " + pager + " " + (pager == null ? "" : pager.getCurrentItem()+" "+pager.getAdapter().getItemCount()));
        View root = unit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        java.util.List<View> cards = new java.util.ArrayList<>();
        for (View v : root.getTouchables()) if (v.getId() == R.id.row_word_list_item_card) cards.add(v);
        cards.get(1).performClick();
        idle();
        System.out.println("DEST: " + unit.getNavController().getCurrentDestination());
        pager = unit.findViewById(R.id.words_view_pager);
        System.out.println("PAGER " + pager.getCurrentItem());
        Fragment page = unit.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        ScratchTest.print(page.getView(), "");
        androidx.appcompat.widget.Toolbar tb = find(unit.getSupportFragmentManager(), com.dordario.ev.view.unit.fragment.words.WordsFragment.class).getView().findViewById(R.id.toolbar);
        System.out.println("MENU edit " + tb.getMenu().performIdentifierAction(R.id.menu_edit, 0));
        idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        ((android.widget.EditText) d.findViewById(R.id.edi_meaning)).setText("paper to travel");
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog) d, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        idle();
        android.database.Cursor c = unnamed.AppDatabase.getDatabase(unit).getReadableDatabase().rawQuery("select * from edited_cards_table", null);
        System.out.println("EDITED " + android.database.DatabaseUtils.dumpCursorToString(c));
        page = unit.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        page.getView().findViewById(R.id.word_sound_bar_card_2).performClick();
        idle();
        ScratchTest.print(page.getView(), "");
        System.out.println("MENU bookmark " + tb.getMenu().performIdentifierAction(R.id.menu_bookmark_word, 0));
        idle();
        c = unnamed.AppDatabase.getDatabase(unit).getReadableDatabase().rawQuery("select * from bookmarked_words", null);
        System.out.println("BOOKMARKS " + android.database.DatabaseUtils.dumpCursorToString(c));
        System.out.println("MENU share " + tb.getMenu().performIdentifierAction(R.id.menu_share_word, 0));
        idle();
        System.out.println("SHARE " + shadowOf(unit).getNextStartedActivity());
        System.out.println("MENU toggle " + tb.getMenu().performIdentifierAction(R.id.menu_toggle_translate, 0));
        idle();
        ScratchTest.print(page.getView(), "");
    }
}
