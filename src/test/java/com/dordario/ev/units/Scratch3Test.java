package com.dordario.ev.units;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Scratch3Test {
    @Test
    public void search() throws Exception {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_SEARCH).putExtra("query", "ticket");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Scratch2Test.idle();
        SearchFragment sf = (SearchFragment) Scratch2Test.find(main.getSupportFragmentManager(), SearchFragment.class);
        System.out.println("SEARCH " + sf);
        RecyclerView list = sf.getView().findViewById(R.id.search_recycler_view);
        System.out.println("LIST " + list + " " + (list == null || list.getAdapter() == null ? "" : list.getAdapter().getItemCount()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1000, 2000); System.out.println("LM " + list.getLayoutManager());
        for (int i = 0; i < list.getChildCount(); i++) ScratchTest.print(list.getChildAt(i), "");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Scratch2Test.idle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) System.out.println("NEXT " + next + " " + next.getExtras());
        EditText edit = sf.getView().findViewById(R.id.toolbar_search_edit_text);
        for (String q : new String[]{"zzzq", "travel", ""}) {
            edit.setText(q);
            Scratch2Test.idle();
            edit.onEditorAction(3);
            Scratch2Test.idle();
            System.out.println("Q '" + q + "' items=" + list.getAdapter().getItemCount() + " list shown=" + list.isShown());
            ScratchTest.print(sf.getView(), "");
        }
    }
}
