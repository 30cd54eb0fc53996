/*
 * ViewPager2 adapter that builds one WordFragment per entry of the given list, passing the entry
 * under the key word_Data.
 */
package unnamed;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordario.ev.view.unit.fragment.word.WordFragment;

import java.util.List;

public final class WordPagerAdapter extends FragmentStateAdapter {
    private final List words;

    public WordPagerAdapter(FragmentActivity activity, List wordsList) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wordsList, "wordsList");
        // The list is kept by reference, so getItemCount follows later changes to it.
        this.words = wordsList;
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new WordFragment();

        // The entry at position is placed in the fragment's arguments under word_Data.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("word_Data", this.words.get(position))));
        return fragment;
    }
}
