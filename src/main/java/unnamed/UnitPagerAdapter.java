/*
 * ViewPager2 adapter that creates one ExerciseQuestionFragment per list entry. Each fragment gets
 * the fixed book and unit ids plus its page position as arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class UnitPagerAdapter extends FragmentStateAdapter {
    private final int bookId;
    /**
     * Only the size of this list is used; its entries are never read here.
     */
    private final List list;
    private final int unitId;

    public UnitPagerAdapter(FragmentActivity fragmentActivity, int i, int i2, List list) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.bookId = i;
        this.unitId = i2;
        this.list = list;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment exerciseQuestionFragment = new ExerciseQuestionFragment();
        Bundle arguments = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("book_id", Integer.valueOf(this.bookId)), kotlin.TuplesKt.to("unit_id", Integer.valueOf(this.unitId)), kotlin.TuplesKt.to("position", Integer.valueOf(i)));
        exerciseQuestionFragment.setArguments(arguments);
        return exerciseQuestionFragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size, so an empty list shows no pages.
        return this.list.size();
    }
}
