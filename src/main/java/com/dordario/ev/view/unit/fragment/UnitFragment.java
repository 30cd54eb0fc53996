/*
 * Implements UnitView, so a UnitPresenter taken from the host UnitActivity can drive a tabbed
 * pager screen: its title, progress, app bar, current page and adapter. onCreate finds the
 * presenter and binds it to a weak reference of this fragment and the argument view model. Later
 * lifecycle callbacks, menu items, activity results, tab selections and back presses are forwarded
 * to it. Tabs are built only when the presenter calls setPagerAdapter. When the host offers no
 * presenter the field stays null, and every forwarded call is skipped.
 */
package com.dordario.ev.view.unit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import unnamed.BackAwareFragment;
import unnamed.BaseFragment;
import unnamed.BasePresenter;
import kotlin.jvm.internal.Reflection;
import unnamed.ContextExtensionsKt;
import unnamed.FragmentUnitBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigationDirections;
import unnamed.SlideAnimations;
import unnamed.TabCallbacks;
import unnamed.PlayerHostRef;
import unnamed.UnitFragmentWrapper;
import unnamed.UnitPresenter;
import unnamed.UnitView;
import unnamed.UnitViewModel;
import androidx.navigation.NavArgsLazy;

public final class UnitFragment extends BaseFragment<FragmentUnitBinding> implements UnitView {

    private final boolean hasToolbar = true;
    private final int layoutResId = 2131623946;
    /**
     * Builds the view model from the fragment's arguments on first access; when there are no
     * arguments, FragmentArgumentsGetter throws IllegalStateException instead.
     */
    private final NavArgsLazy viewModel = new NavArgsLazy(
        Reflection.getOrCreateKotlinClass(UnitViewModel.class),
        new FragmentArgumentsGetter(this)
    );
    private final int menuResId = 2131361899;
    /**
     * Set once in onCreate and null when the host is not a UnitActivity or supplies none, so each
     * use checks for null first.
     */
    private UnitPresenter presenter;
    /**
     * Starts false and is not assigned here, so isPending reports false.
     */
    private boolean pending;

    @Override
    public UnitFragment getSelf() {
        return this;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The presenter decides first; the base class handles the item only when there is no
        // presenter or it returns false.
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        UnitPresenter unitPresenter = presenter;
        if (unitPresenter != null && unitPresenter.onMenuItemSelected(menuItem)) {
            return true;
        }
        return super.onMenuItemSelected(menuItem);
    }

    @Override
    public FragmentUnitBinding createBinding(ViewGroup container) {
        FragmentUnitBinding binding = FragmentUnitBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void setCurrentPage(int page, boolean animated) {
        if (animated) {
            // The animated switch is posted to the pager so it runs on a later pass of the UI
            // thread rather than inside the caller; the unanimated switch applies at once.
            getBinding().viewPager.post(() -> selectPage(this, page));
        } else {
            getBinding().viewPager.setCurrentItem(page, false);
        }
    }

    /**
     * Target of the posted lambda: it smooth-scrolls to the page.
     */
    private static final void selectPage(UnitFragment fragment, int page) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().viewPager.setCurrentItem(page, true);
    }

    /**
     * Static accessor that lets the anonymous tab listener read the current presenter at event
     * time.
     */
    public static final UnitPresenter getPresenter(UnitFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public Menu getMenu() {
        return getBinding().header.toolbar.getMenu();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        getBinding().progressView.setLoading(visible);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // View.postDelayed runs the runnable on the UI thread after the delay, using the tab
        // layout as the host view.
        getBinding().header.tabLayout.postDelayed(runnable, delayMillis);
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getBinding().header.toolbar.setTitle(title);
    }

    @Override
    public void setAppBarVisible(boolean visible) {
        // Both directions use a 200 ms slide; the action passed along sets the bar visible or
        // gone, and a gone bar takes no layout space.
        if (visible) {
            AppBarLayout appBarLayout = getBinding().header.appBarLayout;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
            SlideAnimations.animateIn(appBarLayout, 200L, SlideInFromTopEndAction.INSTANCE);
        } else {
            AppBarLayout appBarLayout = getBinding().header.appBarLayout;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
            SlideAnimations.animateOut(appBarLayout, 200L, SlideOutFromTopEndAction.INSTANCE);
        }
    }

    @Override
    public void navigate(NavigationDirections directions) {
        Intrinsics.checkNotNullParameter(directions, "directions");
        BaseActivity activity = getBaseActivity();
        // Navigation is dropped without error when getBaseActivity returns null.
        if (activity != null) {
            activity.navigateToDirections(directions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnitPresenter unitPresenter = presenter;
        if (unitPresenter != null) {
            // The presenter sees the result before the base class does.
            unitPresenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        UnitActivity unitActivity;
        if (activity instanceof UnitActivity) {
            unitActivity = (UnitActivity) activity;
        } else {
            unitActivity = null;
        }
        // The presenter comes from the activity's own presenter, so it is owned by the activity
        // rather than by this fragment.
        PlayerHostRef activityPresenter = unitActivity != null ? unitActivity.getPresenter() : null;
        presenter = activityPresenter != null ? activityPresenter.getUnitPresenter() : null;
        UnitPresenter presenter2 = presenter;
        if (presenter2 != null) {
            // The weak reference keeps the presenter from holding this fragment alive.
            // getViewModel forces the lazy read of the arguments, so a fragment without arguments
            // fails here, before any view exists.
            presenter2.bind(new WeakReference<>(this), getViewModel());
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and its pages from the pager before the presenter is told and the
        // base class tears down the view.
        getBinding().viewPager.setAdapter(null);
        UnitPresenter presenter2 = presenter;
        if (presenter2 != null) {
            presenter2.onViewDestroyed();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        UnitPresenter unitPresenter = presenter;
        if (unitPresenter != null) {
            unitPresenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        UnitPresenter unitPresenter = presenter;
        if (unitPresenter != null) {
            unitPresenter.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager is configured before the presenter is attached, so anything the presenter
        // installs lands on a pager that is already set up.
        configurePager();
        UnitPresenter unitPresenter = presenter;
        if (unitPresenter != null) {
            unitPresenter.attach(getActivity());
        }
    }

    private final UnitViewModel getViewModel() {
        return (UnitViewModel) viewModel.getValue();
    }

    private final void configurePager() {
        // A limit of 1 keeps one page on each side of the current one built.
        getBinding().viewPager.setOffscreenPageLimit(1);
        // With saving off, the pager does not restore its own current item or adapter state after
        // recreation.
        getBinding().viewPager.setSaveEnabled(false);
    }

    /**
     * Runs from setPagerAdapter after the adapter is set, because TabLayoutMediator.attach throws
     * IllegalStateException while the pager has no adapter.
     */
    private final void setupTabs() {
        TabLayout tabLayout = getBinding().header.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        applyTabIndicatorColor(tabLayout);
        attachTabMediator();
        TabLayout tabLayout2 = getBinding().header.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout2, "tabLayout");
        addTabSelectionListener(tabLayout2);
    }

    private final void attachTabMediator() {
        TabLayout tabLayout = getBinding().header.tabLayout;
        TabLayout tabLayout2 = getBinding().header.tabLayout;
        // The mediator creates one tab per pager item and keeps the selected tab and page in step;
        // bindTabTitle supplies each tab's text.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout2, getBinding().viewPager,
            (tab, position) -> bindTabTitle(this, tab, position));
        mediator.attach();
    }

    private static final void bindTabTitle(UnitFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Titles are indexed by page position, so the array needs at least as many entries as the
        // pager has items, or ArrayIndexOutOfBoundsException is thrown.
        String[] tabTitles = fragment.getResources().getStringArray(2130903064);
        Intrinsics.checkNotNullExpressionValue(tabTitles, "getStringArray(...)");
        tab.setText(tabTitles[position]);
    }

    private final void applyTabIndicatorColor(TabLayout tabLayout) {
        FragmentActivity activity = getActivity();
        // The colour is resolved through the activity context, so this is skipped while the
        // fragment has no activity.
        if (activity == null) {
            return;
        }
        tabLayout.setSelectedTabIndicatorColor(ContextExtensionsKt.getColorValue(activity, 2131099739));
    }

    private final void addTabSelectionListener(TabLayout tabLayout) {
        // Only selection is forwarded to the presenter, as the tab position; reselect and unselect
        // events go to a TabCallbacks helper.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Handles the events this fragment does not react to itself
            private final TabCallbacks tabCallbacks = new TabCallbacks();

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabCallbacks.a(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // The presenter field is read at each event rather than captured when the listener
                // is added.
                UnitPresenter unitPresenter = UnitFragment.getPresenter(UnitFragment.this);
                if (unitPresenter != null) {
                    unitPresenter.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabCallbacks.c(tab);
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public boolean isToolbarVisible() {
        return this.hasToolbar;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public int getMenuResId() {
        return this.menuResId;
    }

    @Override
    public boolean isPending() {
        return this.pending;
    }

    @Override
    public View getTabView(int position) {
        // Returns null when no tab exists at that position, for example before setPagerAdapter has
        // created the tabs.
        TabLayout.Tab tab = getBinding().header.tabLayout.getTabAt(position);
        return tab != null ? tab.view : null;
    }

    @Override
    public void setUserInputEnabled(boolean enabled) {
        getBinding().viewPager.setUserInputEnabled(enabled);
    }

    @Override
    public void setPagerAdapter(UnitFragmentWrapper adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The adapter must be in place before setupTabs, since attaching the mediator requires it.
        getBinding().viewPager.setAdapter(adapter);
        setupTabs();
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        RecyclerView.Adapter adapter = getBinding().viewPager.getAdapter();
        UnitFragmentWrapper unitPagerAdapter;
        // Pages are asked only when the adapter is a UnitFragmentWrapper with a non-null fragment
        // list; pages that are not BackAwareFragment count as not handling the press.
        if (adapter instanceof UnitFragmentWrapper) {
            unitPagerAdapter = (UnitFragmentWrapper) adapter;
        } else {
            unitPagerAdapter = null;
        }
        if (unitPagerAdapter != null) {
            List list2 = unitPagerAdapter.getFragments();
            if (list2 != null) {
                // Pages get the back press first; once one consumes it the rest are not asked
                Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = (Fragment) iterator.next();
                    if (!handled) {
                        BackAwareFragment backAwareFragment;
                        if (fragment instanceof BackAwareFragment) {
                            backAwareFragment = (BackAwareFragment) fragment;
                        } else {
                            backAwareFragment = null;
                        }
                        // Example: pages [A, B, C] with B consuming the press. A returns false, B
                        // returns true, C is never asked, and the method returns true without
                        // consulting the presenter.
                        handled = backAwareFragment != null && backAwareFragment.onBackPressed();
                    }
                }
            }
        }
        if (handled) {
            return true;
        }
        UnitPresenter unitPresenter = presenter;
        // With no presenter, false reports the press as unhandled.
        return unitPresenter != null ? unitPresenter.onBackPressed() : false;
    }

    @Override
    public void onBackPressedFallback() {
        UnitPresenter unitPresenter = presenter;
        // When the presenter reports an interceptor, the base class fallback is suppressed
        // entirely.
        if (unitPresenter != null && unitPresenter.hasBackInterceptor()) {
            return;
        }
        super.onBackPressedFallback();
    }
}
