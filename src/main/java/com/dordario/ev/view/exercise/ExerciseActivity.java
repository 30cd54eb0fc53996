/*
 * Runs a paged exercise screen whose logic sits in an ExerciseContract presenter that reaches this
 * activity only through a WeakReference. The presenter is attached in onCreate before the pager is
 * wired. From then on it drives the screen through the ExerciseView callbacks: it supplies the
 * pager adapter, selects pages, sets the title, colours the dots indicator and reports correct,
 * wrong and remaining counts. Swipes go back the other way as setPosition calls, and pause,
 * destroy and back presses are forwarded to the presenter too.
 */
package com.dordario.ev.view.exercise;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ExerciseBinding;
import unnamed.ExerciseContract;
import unnamed.ExercisePresenter;
import unnamed.ExerciseView;
import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageUtilsKt;
import unnamed.ItemData;
import unnamed.UnitPagerAdapter;

public final class ExerciseActivity extends BaseActivity<ExerciseBinding> implements ExerciseView {
    /**
     * Built together with the activity, so the presenter exists before any lifecycle callback
     * runs. Because it holds the activity weakly, it does not keep the activity reachable by
     * itself.
     */
    private final ExerciseContract presenter = new ExercisePresenter(new WeakReference<>(this));

    /**
     * The offscreen limit of 1 keeps one page on each side of the current page alive, besides the
     * visible one.
     */
    private final void setupPager() {
        // Forwards the selected page to the presenter
        ((ExerciseBinding)getBinding()).exercisePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                getPresenter().setPosition(position);
            }
        });
        ((ExerciseBinding)getBinding()).exercisePager.setOffscreenPageLimit(1);
    }

    /**
     * The presenter calls this to move the pager. When the position actually changes, ViewPager2
     * also fires onPageSelected, which sends the position back through setPosition.
     */
    @Override
    public void selectPage(int position) {
        ((ExerciseBinding)getBinding()).exercisePager.setCurrentItem(position);
    }

    @Override
    public void setPagerAdapter(UnitPagerAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((ExerciseBinding)getBinding()).exercisePager.setAdapter(adapter);
    }

    @Override
    public void showTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // getSupportActionBar returns null when the activity has no action bar, and the title is
        // then dropped without error.
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }

    }

    public final ExerciseContract getPresenter() {
        return this.presenter;
    }

    @Override
    public ExerciseBinding createBinding() {
        ExerciseBinding binding = ExerciseBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onBackPressed() {
        // The presenter may consume the back press
        if (!this.presenter.isAdReady()) {
            // The default handling, which finishes the activity, runs only when isAdReady returns
            // false. When it returns true, the activity stays open.
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching before setupPager ensures the presenter is bound before any page-selection
        // callback reaches setPosition.
        this.presenter.attachActivity(this);
        this.setupPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The item id given here is the same id that onOptionsItemSelected matches, so the two
        // must change together.
        MenuItem item = menu.add(0, 2131362526, 0, 2131952344);
        item.setIcon(ImageUtilsKt.iconWithLargeStyle(this, GoogleMaterial.Icon.gmd_settings));
        item.setShowAsAction(2);
        return true;
    }

    /** The settings item (menu_setting) opens the settings screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item added in onCreateOptionsMenu is handled here and reported as consumed. Any
        // other id falls through to the superclass.
        if (item.getItemId() == 2131362526) {
            openPreferences();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still intact, and only then does the
        // superclass tear it down; onPause keeps the same order.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    public void showDotsColors(List colorList) {
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        ((ExerciseBinding)this.getBinding()).exerciseDotsIndicator.setDotsColorsList(colorList);
        ((ExerciseBinding)this.getBinding()).exerciseDotsIndicator.m();
    }

    @Override
    public void setDotsColor(int position, Integer colorRes) {
        // A null resource id passes through as null instead of being resolved. Otherwise the id is
        // turned into a colour value before it reaches the dot at that position.
        Integer color = colorRes != null ? Integer.valueOf(ContextExtensionsKt.getColorValue(this, colorRes.intValue())) : null;
        ((ExerciseBinding)this.getBinding()).exerciseDotsIndicator.setDotColor(color, position);
    }

    @Override
    public void attachDotsIndicator() {
        ViewPager2 pager = ((ExerciseBinding)this.getBinding()).exercisePager;
        BaseDotsIndicator indicator = ((ExerciseBinding)this.getBinding()).exerciseDotsIndicator;
        Intrinsics.checkNotNull(pager);
        indicator.setViewPager2(pager);
        // The indicator is linked to the pager first, so the presenter's status update runs only
        // once that link exists.
        this.presenter.onStatusesChanged();
    }

    @Override
    public void showProgress(ItemData status) {
        Intrinsics.checkNotNullParameter(status, "status");
        ((ExerciseBinding)this.getBinding()).exerciseCorrectText.setText(ContextExtensionsKt.getFormattedString(this, status.getCorrectCount(), 2131952075));
        ((ExerciseBinding)this.getBinding()).exerciseWrongText.setText(ContextExtensionsKt.getFormattedString(this, status.getWrongCount(), 2131952077));
        ((ExerciseBinding)this.getBinding()).exerciseRemainingText.setText(ContextExtensionsKt.getFormattedString(this, status.getRemainingCount(), 2131952076));
        ((ExerciseBinding)this.getBinding()).exerciseProgress.setMax(status.getTotalCount());
        ((ExerciseBinding)this.getBinding()).exerciseProgress.setProgress(status.getTotalCount() - status.getRemainingCount());
    }
}
