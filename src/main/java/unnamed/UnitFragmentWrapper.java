package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordario.ev.view.unit.fragment.UnitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the unit screen: 0 the unit's words, 1 its reading, 2 its exercises (the tab titles of
 * array 0x7f030018).
 * Each page takes its presenter from the unit activity.
 */
public final class UnitFragmentWrapper extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public UnitFragmentWrapper(UnitFragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new UnitPageFragment() : position == 1 ? new ReadingFragment() : new ExerciseFragment();
        fragments.add(fragment);
        return fragment;
    }

    /** The pages made so far. */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
