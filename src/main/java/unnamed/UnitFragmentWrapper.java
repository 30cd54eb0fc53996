package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordario.ev.view.unit.fragment.UnitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the unit screen: 0 the unit's words, 1 its reading (the tab titles of array
 * 0x7f030018; the exercises page, the third, needs the exercise screen, which is not built yet).
 * Each page takes its presenter from the unit activity.
 */
public final class UnitFragmentWrapper extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public UnitFragmentWrapper(UnitFragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new UnitPageFragment() : new ReadingFragment();
        fragments.add(fragment);
        return fragment;
    }

    /** The pages made so far. */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
