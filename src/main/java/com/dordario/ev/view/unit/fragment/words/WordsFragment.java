/*
 * Hosts a pager of words with a dots indicator, a toolbar and a search bar, driven by a
 * WordsPresenter. In onCreate it takes the presenter from the UnitActivity's player host when that
 * host's word host is a WordsPresenter, then attaches itself weakly. onViewCreated registers the
 * page callback, then hands the presenter the navigation-argument view model and the activity. The
 * presenter then drives the screen through the ToolbarView methods: adapter, indicator position,
 * dot colours, title and input state. The presenter may stay null on other hosts, so each use
 * checks for it, while most view calls read the binding and need a live view.
 */
package com.dordario.ev.view.unit.fragment.words;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

import com.mikepenz.iconics.typeface.IIcon;
import unnamed.PlayerHostRef;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentPresenter;
import unnamed.ContextExtensionsKt;
import unnamed.WordsViewModel;
import unnamed.WordHost;
import unnamed.WordsPresenter;
import kotlin.jvm.internal.Reflection;
import unnamed.ToolbarView;
import unnamed.BaseFragment;
import androidx.navigation.NavArgsLazy;
import unnamed.WordPagerAdapter;
import unnamed.WordsBinding;

public final class WordsFragment extends BaseFragment<WordsBinding> implements ToolbarView {
    private final int contentViewId;
    private final int menuResId;
    private WordsPresenter presenter;
    /**
     * Parses navigation arguments only on first getValue; the ArgumentsProvider throws at that
     * moment if the fragment has no arguments.
     */
    private final NavArgsLazy viewModel;
    /**
     * Constant returned by isToolbarVisible.
     */
    private final boolean useActivityToolbar = true;
    /**
     * Constant returned by isSwipeEnabled.
     */
    private final boolean swipeEnabled = false;

    /**
     * Only fixes the resource ids and prepares the lazy arguments; nothing is read from the bundle
     * here.
     */
    public WordsFragment() {
        this.menuResId = 2131623947;
        this.contentViewId = 2131361904;
        this.viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WordsViewModel.class), new ArgumentsProvider(this));
    }

    /**
     * The first call parses and caches the arguments; onViewCreated makes that first call when a
     * presenter exists.
     */
    private final WordsViewModel getViewModel() {
        return (WordsViewModel) this.viewModel.getValue();
    }

    /**
     * Deferred path of setIndicator with setIndicator's index and smooth-scroll flag.
     */
    private static final void setIndicator$lambda$0(WordsFragment wordsFragment, int i, boolean z) {
        Intrinsics.checkNotNullParameter(wordsFragment, "this$0");
        // Posted: the view may be gone by now (e.g. the activity recreated for a theme change).
        if (wordsFragment.getBinding() != null) {
            ((WordsBinding) wordsFragment.getBinding()).viewPager.setCurrentItem(i, z);
        }
    }

    /**
     * Runs after an immediate page change in setIndicator, under the same binding guard as the
     * deferred path.
     */
    private static final void setIndicator$lambda$1(WordsFragment wordsFragment) {
        Intrinsics.checkNotNullParameter(wordsFragment, "this$0");
        if (wordsFragment.getBinding() != null) {
            ((WordsBinding) wordsFragment.getBinding()).dotsIndicator.m();
        }
    }

    /**
     * Each selection notifies the presenter twice, onPageSelected then onPageChanged, always in
     * that order. An offscreen limit of 1 keeps one neighbouring page built on each side of the
     * current one.
     */
    private final void setupViewPager() {
        ((WordsBinding) getBinding()).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                WordsPresenter wordsPresenter = WordsFragment.this.presenter;
                if (wordsPresenter != null) {
                    wordsPresenter.onPageSelected(i);
                    wordsPresenter.onPageChanged(i);
                }
            }
        });
        ((WordsBinding) getBinding()).viewPager.setOffscreenPageLimit(1);
    }

    /**
     * The presenter gets the first chance to handle the item; the base class handles it when there
     * is no presenter or the presenter returns false.
     */
    @Override
    public boolean onToolbarItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter == null || !wordsPresenter.onMenuItemSelected(menuItem)) {
            return super.onToolbarItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return ((WordsBinding) getBinding()).appBar.toolbar;
    }

    @Override
    public int getSelectedIndex() {
        return ((WordsBinding) getBinding()).viewPager.getCurrentItem();
    }

    /**
     * Leaves the screen through the activity's NavController; does nothing when there is no base
     * activity or controller.
     */
    @Override
    public void refresh() {
        NavController navController;
        BaseActivity activity = getBaseActivity();
        if (activity == null || (navController = activity.getNavController()) == null) {
            return;
        }
        navController.navigateUp();
    }

    @Override
    public WordsBinding createBinding(ViewGroup viewGroup) {
        WordsBinding k = WordsBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(k, "inflate(...)");
        return k;
    }

    /**
     * i2 is resolved as a colour resource against the activity, and i goes to the indicator
     * unchanged; nothing happens while detached.
     */
    @Override
    public void setPadding(int i, int i2) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((WordsBinding) getBinding()).dotsIndicator.setDotColor(ContextExtensionsKt.getColorValue(activity, i2), i);
        }
    }

    /**
     * With z2 true the whole page change is posted for later; otherwise the page moves at once and
     * only the indicator refresh is posted. For example, setIndicator(3, true, false)
     * smooth-scrolls to page 3 now and refreshes the indicator on the next loop pass.
     */
    @Override
    public void setIndicator(final int i, final boolean z, final boolean z2) {
        if (z2) {
            ((WordsBinding) getBinding()).viewPager.post(() -> setIndicator$lambda$0(WordsFragment.this, i, z));
            return;
        }
        ((WordsBinding) getBinding()).viewPager.setCurrentItem(i, z);
        ((WordsBinding) getBinding()).viewPager.post(() -> setIndicator$lambda$1(WordsFragment.this));
    }

    /**
     * Maps to the search bar's loading state, not its visibility.
     */
    @Override
    public void setSearchVisible(boolean z) {
        ((WordsBinding) getBinding()).searchBar.setLoading(z);
    }

    @Override
    public void postDelayed(Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        ((WordsBinding) getBinding()).viewPager.postDelayed(runnable, j);
    }

    @Override
    public void setToolbarIcon(Toolbar toolbarView, int i, IIcon iconSource) {
        Intrinsics.checkNotNullParameter(iconSource, "icon");
        if (toolbarView == null) {
            toolbarView = ((WordsBinding) getBinding()).appBar.toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbarView, "toolbar");
        }
        addMenuItem(toolbarView, i, iconSource);
    }

    /**
     * Keeps the screen on while progress is shown; before the view exists there is nothing to
     * change.
     */
    @Override
    public void setProgressVisible(boolean z) {
        View view = getView();
        if (view != null) {
            view.setKeepScreenOn(z);
        }
    }

    /**
     * The message is shown as the toolbar title.
     */
    @Override
    public void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        ((WordsBinding) getBinding()).appBar.toolbar.setTitle(str);
    }

    /**
     * An open search bar consumes back first, then the presenter, and only then the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (((WordsBinding) getBinding()).searchBar.dismiss()) {
            return true;
        }
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter == null || !wordsPresenter.onBackPressed()) {
            return super.onBackPressed();
        }
        return true;
    }

    /**
     * The indicator is bound to the pager before the presenter is told, so onIndicatorAttached
     * sees a connected indicator.
     */
    @Override
    public void showEmpty() {
        ViewPager2 viewPager2 = ((WordsBinding) getBinding()).viewPager;
        BaseDotsIndicator baseDotsIndicator = ((WordsBinding) getBinding()).dotsIndicator;
        Intrinsics.checkNotNull(viewPager2);
        baseDotsIndicator.setViewPager2(viewPager2);
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter != null) {
            wordsPresenter.onIndicatorAttached();
        }
    }

    @Override
    public void setAdapter(WordPagerAdapter wordPagerAdapter) {
        Intrinsics.checkNotNullParameter(wordPagerAdapter, "adapter");
        ((WordsBinding) getBinding()).viewPager.setAdapter(wordPagerAdapter);
    }

    /**
     * The presenter sees the result before the base class does.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter != null) {
            wordsPresenter.onActivityResult(i, i2, intent);
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Only a UnitActivity whose player host yields a WordsPresenter gives a presenter; any other
     * host leaves it null and the screen without a driver.
     */
    @Override
    public void onCreate(Bundle bundle) {
        WordHost wordHost;
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        WordsPresenter wordsPresenter = null;
        if (!(activity instanceof UnitActivity)) {
            activity = null;
        }
        UnitActivity unitActivity = (UnitActivity) activity;
        PlayerHostRef presenter = unitActivity != null ? unitActivity.getPresenter() : null;
        if (presenter != null) {
            wordHost = presenter.getWordHost();
        } else {
            wordHost = null;
        }
        if (wordHost instanceof WordsPresenter) {
            wordsPresenter = (WordsPresenter) wordHost;
        }
        this.presenter = wordsPresenter;
        if (wordsPresenter != null) {
            wordsPresenter.attachView(new WeakReference<>(this));
        }
    }

    /**
     * The pager lets go of the adapter before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        ((WordsBinding) getBinding()).viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
    }

    /**
     * The presenter stops before the base class.
     */
    @Override
    public void onStop() {
        FragmentPresenter fragmentPresenter = this.presenter;
        if (fragmentPresenter != null) {
            fragmentPresenter.onStop2();
        }
        super.onStop();
    }

    /**
     * The page callback is registered before the presenter gets the view model, so page changes
     * the presenter makes during setup are reported back; attachActivity comes last.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViewPager();
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter != null) {
            wordsPresenter.setViewModel(getViewModel());
        }
        FragmentPresenter fragmentPresenter = this.presenter;
        if (fragmentPresenter != null) {
            fragmentPresenter.attachActivity(getActivity());
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return this.useActivityToolbar;
    }

    @Override
    public void setUserInputEnabled(boolean z) {
        ((WordsBinding) getBinding()).viewPager.setUserInputEnabled(z);
    }

    @Override
    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public int getContentViewId() {
        return this.contentViewId;
    }

    @Override
    public int getMenuResId() {
        return this.menuResId;
    }

    /**
     * The new colours are applied, then the indicator's m is called right away.
     */
    @Override
    public void setDotsColorsList(List list) {
        Intrinsics.checkNotNullParameter(list, "colorList");
        ((WordsBinding) getBinding()).dotsIndicator.setDotsColorsList(list);
        ((WordsBinding) getBinding()).dotsIndicator.m();
    }

    /**
     * Toolbar setup is left entirely to the presenter; with no presenter the toolbar stays as
     * inflated.
     */
    @Override
    public void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        WordsPresenter wordsPresenter = this.presenter;
        if (wordsPresenter != null) {
            wordsPresenter.setupToolbar(toolbar);
        }
    }
}
