package com.dordario.ev.units;

import android.content.Intent;
import android.view.View;

import com.dordario.ev.R;
import com.dordario.ev.view.unit.UnitActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Scratch4Test {
    @Test
    public void reading() throws Exception {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class).putExtra("book_id", 1).putExtra("unit_id", -1).putExtra("word_id", 0);
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        Scratch2Test.idle();
        androidx.recyclerview.widget.RecyclerView units = unit.findViewById(R.id.units_recycler_view);
        units.measure(0, 0); units.layout(0, 0, 1000, 3000);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        Scratch2Test.idle();
        TabLayout tabs = unit.findViewById(R.id.unit_tab_layout);
        tabs.getTabAt(1).select();
        Scratch2Test.idle();
        View root = unit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        androidx.appcompat.widget.Toolbar tb = unit.findViewById(R.id.toolbar);
        System.out.println("EDIT visible " + tb.getMenu().findItem(R.id.menu_edit).isVisible());
        System.out.println("MENU edit " + tb.getMenu().performIdentifierAction(R.id.menu_edit, 0));
        Scratch2Test.idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog) d, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        Scratch2Test.idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ScratchTest.print(root.findViewById(R.id.reading_container), "");
        ((android.widget.EditText) root.findViewById(R.id.reading_text_edit)).setText("My own reading.");
        root.findViewById(R.id.reading_edit_submit).performClick();
        Scratch2Test.idle();
        android.database.Cursor c = unnamed.AppDatabase.getDatabase(unit).getReadableDatabase().rawQuery("select * from edited_reading", null);
        System.out.println("EDITED " + android.database.DatabaseUtils.dumpCursorToString(c));
        ScratchTest.print(root.findViewById(R.id.reading_container), "");
    }
}
