/*
 * Hosts the statistics list fragment and swaps a detail fragment into the same container when a
 * statistic row is chosen. onCreate sets the title, then either reuses the fragment tagged
 * "status" or creates one. StatisticsFragment reports the chosen row and period back through
 * onStatOptionSelected. Row 2 first shows a two-item popup whose chosen item supplies the detail
 * fragment's third argument, and every other row passes 0. Each detail transaction goes on the
 * back stack, so Back returns to the list.
 */
package com.dordario.ev.view.settings.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.dordario.ev.R;

import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import unnamed.PopupMenuBuilder;
import unnamed.StatisticsBinding;
import unnamed.StatisticsDetailFragment;
import unnamed.TextStyleBuilder2;

public final class StatisticsActivity extends BaseActivity<StatisticsBinding> implements StatisticsFragment.StatisticsCallback {
    public static final Companion Companion = new Companion();

    /**
     * Used only from the popup listener: the chosen item's getTextSize() value becomes the detail
     * fragment's third argument, and the fragment is committed like the non-popup branch.
     */
    private static void showDetailFragment(
        int statOption, int period, StatisticsActivity statisticsActivity, TextStyleBuilder2 it
    ) {
        StatisticsDetailFragment detailFragment = StatisticsDetailFragment.newInstance(statOption, period, it.getTextSize());
        FragmentTransaction fragmentTransaction = statisticsActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.detail_enter, R.anim.detail_exit, R.anim.detail_pop_enter, R.anim.detail_pop_exit);
        // Replacing into the container that holds the list fragment makes the detail fragment take
        // the list's place rather than sit on top of it.
        fragmentTransaction.replace(2131362357, detailFragment, "detail_fragment");
        // The back stack entry lets Back reverse the replace and bring the list back instead of
        // closing the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onStatOptionSelected(int statOption, int period, View view) {
        // Only row 2 asks for a choice first, and its transaction runs inside the listener, so no
        // detail fragment is added until an item is picked.
        if (statOption == 2) {
            PopupMenuBuilder builder = new PopupMenuBuilder(this);
            // statOption and period are captured here, so the listener needs only the selected
            // item.
            builder.setOnItemSelectedListener(item -> showDetailFragment(statOption, period, this, item));

            builder.addItem(0, 2131952432)
                .setFont(GoogleMaterial.Icon.gmd_sort_by_alpha)
                .textAppearance = android.R.style.TextAppearance_Small;
            builder.addItem(1, 2131952431)
                .setFont(GoogleMaterial.Icon.gmd_access_time)
                .textAppearance = android.R.style.TextAppearance_Small;
            builder.show(view);
        } else {
            // Other rows open the detail view straight away with 0 as the third argument.
            StatisticsDetailFragment detailFragment = StatisticsDetailFragment.newInstance(statOption, period, 0);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.detail_enter, R.anim.detail_exit, R.anim.detail_pop_enter, R.anim.detail_pop_exit);
            fragmentTransaction.replace(2131362357, detailFragment, "detail_fragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public StatisticsBinding createBinding() {
        return StatisticsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(2131951726);
        }
        // After a configuration change the fragment manager restores the fragment tagged "status",
        // so looking it up first avoids adding a second copy.
        StatisticsFragment statisticsFragment = (StatisticsFragment) getSupportFragmentManager()
                .findFragmentByTag("status");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (statisticsFragment == null) {
            StatisticsFragment newFragment = new StatisticsFragment();
            fragmentTransaction.setCustomAnimations(R.anim.detail_enter, R.anim.detail_exit, R.anim.detail_pop_enter, R.anim.detail_pop_exit);
            fragmentTransaction.replace(2131362357, newFragment, "status");
        } else {
            // The restored fragment is attached again instead of being replaced, which keeps its
            // instance fields such as the selected period.
            fragmentTransaction.attach(statisticsFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Returning false reports that no search was started for the search key.
     */
    @Override
    public boolean onSearchRequested() {
        return false;
    }

    public static final class Companion {
        private Companion() {}
    }
}
