/*
 * Hosts the main screen, which has a toolbar and a bottom navigation bar. Tab selections, toolbar
 * clicks and bus events go to a ReviewDashboardPresenter created in onCreate, and the presenter
 * calls back through the ReviewDashboardView methods to set badges, the user photo and the
 * selected tab. Every handler reads the presenter and throws if it is still unset, so it must
 * exist before any view callback runs. Listeners and the bottom bar are wired in onViewCreated or,
 * on a restore, in onViewStateRestored, and the presenter is attached to the activity after that.
 * The fragment is registered with the default EventBus only between onStart and onStop.
 */
package com.dordario.ev.view.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.main.learn.LearnFragment;
import com.dordario.ev.view.main.profile.ProfileFragment;
import com.dordario.ev.view.widgets.CircularImageView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.Event;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentPresenter;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MainActivityPresenter;
import unnamed.MainFragmentBinding;
import unnamed.ReviewDashboardView;
import androidx.navigation.ui.NavigationUI;
import unnamed.ReviewDashboardContract;
import unnamed.ReviewDashboardPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewExtensionsKt;

public final class MainFragment
    extends BaseFragment<MainFragmentBinding>
    implements ReviewDashboardView {
    /**
     * Reported by hasToolbar; always true because it is final and never reassigned.
     */
    private final boolean withToolbar = true;
    private final int containerId = R.id.main_navigation_container;
    private final int menuResId = 2131361885;
    /**
     * Created in onCreate with only a weak reference to this fragment, so the presenter does not
     * keep the fragment reachable; each handler that reads it while it is still null throws
     * UninitializedPropertyAccessException.
     */
    private ReviewDashboardContract presenter;
    /**
     * Stays true until the first onStart finishes, which lets onStart tell the first start apart
     * from later ones.
     */
    private boolean firstStart = true;

    @Override
    public int getContainerId() {
        return this.containerId;
    }

    @Override
    public int getMenuResId() {
        return this.menuResId;
    }

    @Override
    public boolean hasToolbar() {
        return this.withToolbar;
    }

    /**
     * Binds the toolbar action button to presenter.refreshContent and then sets up the menu
     * button; it runs on every view creation because the listeners belong to the newly inflated
     * binding.
     */
    private final void setupListeners() {
        final MainFragment fragment = this;

        ((MainFragmentBinding) getBinding()).toolbar.actionButton.setOnClickListener(v -> {
            onActionClick(fragment, v);
        });

        setupToolbar();

    }

    /**
     * Sets one bottom bar item's icon, and does nothing while the fragment has no activity or when
     * the menu has no item with itemId. The icon is built with the bare style and then sized by
     * MenuIconStyler.
     */
    private final void setMenuIcon(Menu menu, int itemId, IIcon icon) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        } else {
            MenuItem item = menu.findItem(itemId);
            if (item != null) {
                IconicsDrawable drawable = ImageUtilsKt.iconWithBareStyle(activity, icon);
                Drawable newIcon = drawable.apply(MenuIconStyler.INSTANCE);
                item.setIcon(newIcon);
            }
        }
    }

    /**
     * Avatar taps are handed to presenter.hideLoading; the listener is installed by setUserPhoto,
     * so taps do nothing before that has run.
     */
    private static final void onAvatarClick(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ReviewDashboardContract presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.hideLoading();
    }

    /**
     * Assigns icons to four tabs through setMenuIcon, so a tab missing from the menu is skipped
     * rather than failing.
     */
    private final void setMenuIcons(Menu menu) {
        setMenuIcon(menu, R.id.menu_learn, GoogleMaterial.Icon.gmd_school);
        setMenuIcon(menu, R.id.menu_books, GoogleMaterial.Icon.gmd_import_contacts);
        setMenuIcon(menu, R.id.reviewFragment, GoogleMaterial.Icon.gmd_style);
        setMenuIcon(menu, R.id.menu_profile, GoogleMaterial.Icon.gmd_person);
    }

    /**
     * Connects the bar to navigation first and only then replaces the item icons, reading the menu
     * again from the binding.
     */
    private final void setupBottomBar() {
        BottomNavigationView bottomBar = ((MainFragmentBinding) this.getBinding()).bottomBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
        setupNavigation(bottomBar);
        Menu menu = ((MainFragmentBinding) this.getBinding()).bottomBar.getMenu();
        if (menu != null) {
            setMenuIcons(menu);
        }

    }


    /**
     * Without a NavController the bar is not linked to navigation, but the listeners below are
     * still installed.
     */
    private final void setupNavigation(BottomNavigationView bottomBar) {
        final MainFragment fragment = this;
        NavController navController = getNavController();
        if (navController != null) {
            NavigationUI.setupWithNavController(bottomBar, navController);
        }

        // With a reselection listener set, tapping the tab that is already selected goes here
        // instead of to the selection listener, so a reselection does nothing.
        bottomBar.setOnNavigationItemReselectedListener((it) -> {
            onNavigationReselected(it);
        });

        // Set after setupWithNavController, this replaces the selection listener that call
        // installed; the presenter's boolean result decides whether the tapped tab is shown as
        // selected.
        bottomBar.setOnNavigationItemSelectedListener((it) -> {
            return onNavigationSelected(fragment, it);
        });

        // The review tab also gets a click listener that passes the item to the presenter and
        // reports the click as handled.
        MenuItem flashcardsItem = bottomBar.getMenu().findItem(R.id.reviewFragment);
        if (flashcardsItem != null) {
            flashcardsItem.setOnMenuItemClickListener((it) -> {
                return onBooksMenuClick(fragment, it);
            });
        }

    }

    /**
     * The menu icon is styled only while an activity is present, but the click listener is set
     * either way.
     */
    private final void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Drawable icon = ImageUtilsKt.iconWithStyle(activity,
                GoogleMaterial.Icon.gmd_menu, 2131165879, 2131100069);
            ((MainFragmentBinding) this.getBinding()).toolbar.menuButton.setIcon(icon);
        }

        final MainFragment fragment = this;
        ((MainFragmentBinding) this.getBinding()).toolbar.menuButton.setOnClickListener((v) -> {
            onMenuButtonClick(fragment, v);
        });
    }


    /**
     * Returns whatever presenter.onMenuItemSelected returns for the tapped item.
     */
    private static final boolean onNavigationSelected(MainFragment fragment, MenuItem it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        ReviewDashboardContract presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        return presenter.onMenuItemSelected(it);
    }

    /**
     * Unlike onNavigationSelected, this ignores the presenter's result and always returns true.
     */
    private static final boolean onBooksMenuClick(MainFragment fragment, MenuItem it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        ReviewDashboardContract presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.onMenuItemSelected(it);
        return true;
    }

    private static final void onActionClick(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ReviewDashboardContract presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        presenter.refreshContent();
    }

    /**
     * Only checks that the item is non-null, so reselecting a tab has no effect.
     */
    private static final void onNavigationReselected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built here rather than in onViewCreated, so a single presenter serves every view the
        // fragment instance creates.
        this.presenter = new ReviewDashboardPresenter(new WeakReference<>(this));
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    @Keep
    public final void onMessageEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReviewDashboardContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        FragmentActivity activity = this.getActivity();

        presenter.onEvent(activity, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity presenter is looked up only when the host is a MainActivity; any other host
        // skips the restart report.
        FragmentActivity activity = this.getActivity();
        final MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
        } else {
            mainActivity = null;
        }

        MainActivityPresenter activityPresenter = null;
        if (mainActivity != null) {
            activityPresenter = mainActivity.getPresenter();
        }

        // Every start except the first one is reported to the activity's presenter.
        if (!this.firstStart && activityPresenter != null) {
            activityPresenter.onRestart();
        }

        // Cleared after the check, so the first start is never reported and each later start is.
        this.firstStart = false;
        // Balanced by the unregister in onStop; EventBus throws when the same subscriber registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set on every view creation, but the bottom bar is wired here only on a
        // fresh start; on a restore, onViewStateRestored does it after the saved state has been
        // applied.
        this.setupListeners();
        if (savedInstanceState == null) {
            this.setupBottomBar();
        }

        FragmentPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // The presenter is attached to the activity only after all view wiring is done.
        presenter.attachActivity(getActivity());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated each time a view is created, so the bar is wired with any
        // restored selection already in place.
        this.setupBottomBar();
    }

    @Override
    public void onResume() {
        // The presenter hears about the resume before the superclass call; afterwards the base
        // activity, if there is one, resets its bottom bar.
        ReviewDashboardContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        FragmentActivity activity = this.getActivity();
        presenter.onResume(activity);
        super.onResume();

        BaseActivity baseActivity = getBaseActivity();

        if (baseActivity != null) {
            baseActivity.resetBottomBar();
        }
    }

    @Override
    public MainFragmentBinding inflateBinding(ViewGroup parent) {
        // Inflated against the parent for its layout params but not added to it.
        MainFragmentBinding binding = MainFragmentBinding.inflate(this.getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void setUserPhoto(String photo, String name) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        CircularImageView imageView = ((MainFragmentBinding) this.getBinding()).toolbar.toolbarUserPhoto;
        Intrinsics.checkNotNullExpressionValue(imageView, "toolbarUserPhoto");
        ImageUtilsKt.loadImageWithPlaceholder(imageView, photo, name);
        final MainFragment fragment = this;
        ((MainFragmentBinding) this.getBinding()).toolbar.toolbarUserPhoto.setOnClickListener((v) -> {
            onAvatarClick(fragment, v);
        });
    }

    @Override
    public View getLearnTab() {
        // Finds the tab's view by its menu item id, and returns null when the bar has no such
        // view.
        return ((MainFragmentBinding) this.getBinding()).bottomBar.findViewById(R.id.menu_learn);
    }

    public final View getBooksTab() {
        return ((MainFragmentBinding) this.getBinding()).bottomBar.findViewById(R.id.menu_books);
    }

    public final View getMenuButton() {
        return ((MainFragmentBinding) this.getBinding()).toolbar.menuButton;
    }

    @Override
    public Fragment getCurrentFragment() {
        return this.getCurrentChildFragment();
    }

    public final void selectLearnTab() {
        // The guard keeps the currently selected tab from being selected again.
        if (((MainFragmentBinding) this.getBinding()).bottomBar.getSelectedItemId() != R.id.menu_learn) {
            ((MainFragmentBinding) this.getBinding()).bottomBar.setSelectedItemId(R.id.menu_learn);
        }

    }

    /**
     * Selects the learn tab like selectLearnTab, then refreshes the current child only if it is a
     * LearnFragment; any other child is left alone.
     */
    public void showLearnTab() {
        if (((MainFragmentBinding) this.getBinding()).bottomBar.getSelectedItemId() != R.id.menu_learn) {
            ((MainFragmentBinding) this.getBinding()).bottomBar.setSelectedItemId(R.id.menu_learn);
        }

        Fragment fragment = getCurrentChildFragment();

        LearnFragment learnFragment;
        if (fragment instanceof LearnFragment) {
            learnFragment = (LearnFragment)fragment;
        } else {
            learnFragment = null;
        }


        if (learnFragment != null) {
            learnFragment.refresh();
        }
    }

    public final void selectBooksTab() {
        if (((MainFragmentBinding) this.getBinding()).bottomBar.getSelectedItemId() != R.id.menu_books) {
            ((MainFragmentBinding) this.getBinding()).bottomBar.setSelectedItemId(R.id.menu_books);
        }

    }

    @Override
    public void selectProfileTab(boolean force) {
        // Does nothing when the profile tab is already selected, even with force. After a switch,
        // force resets the current child's presenter state only if that child is a
        // ProfileFragment.
        if (((MainFragmentBinding) this.getBinding()).bottomBar.getSelectedItemId() != R.id.menu_profile) {
            ((MainFragmentBinding) this.getBinding()).bottomBar.setSelectedItemId(R.id.menu_profile);
            if (force) {
                Fragment fragment = getCurrentChildFragment();
                ProfileFragment profileFragment;
                if (fragment instanceof ProfileFragment) {
                    profileFragment = (ProfileFragment)fragment;
                } else {
                    profileFragment = null;
                }

                if (profileFragment != null) {
                    profileFragment.resetPresenterState();
                }
            }
        }

    }

    @Override
    public NavController getNavigationController() {
        return this.getNavController();
    }

    // Shows the count on the given tab, or removes its badge when the count is not positive.
    private final void setBadge(int menuItemId, int badgeCount) {
        // For a count of 3 the badge is created or reused, made visible and shows 3; for 0 or a
        // negative count it is removed. Colors are set only while an activity is present, while
        // the offsets and the number are applied either way.
        if (badgeCount > 0) {
            BadgeDrawable badgeDrawable = ((MainFragmentBinding) this.getBinding()).bottomBar.getOrCreateBadge(menuItemId);
            Intrinsics.checkNotNullExpressionValue(badgeDrawable, "getOrCreateBadge(...)");
            badgeDrawable.setVisible(true);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                badgeDrawable.setBackgroundColor(ContextCompat.getColor(activity, 2131099709));
                badgeDrawable.setBadgeTextColor(ContextCompat.getColor(activity, 2131099710));
            }

            // Both offsets are in pixels.
            badgeDrawable.setVerticalOffset(15);
            badgeDrawable.setHorizontalOffset(-10);
            badgeDrawable.setNumber(badgeCount);
        } else {
            ((MainFragmentBinding) this.getBinding()).bottomBar.removeBadge(menuItemId);
        }

    }

    @Override
    public void showBooksBadge(int bookmarksCount) {
        // A count of 0 or less removes the books tab badge.
        this.setBadge(R.id.menu_books, bookmarksCount);
    }

    @Override
    public void showFlashcardsBadge(int completedBooksCount) {
        // Uses the same rule on the review tab: it shows the count, or removes the badge when the
        // count is not positive.
        this.setBadge(R.id.reviewFragment, completedBooksCount);
    }

    @Override
    public void showMenuBadge(boolean visible) {
        FrameLayout frameLayout = ((MainFragmentBinding) this.getBinding()).toolbar.toolbarMenuBadge;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarMenuBadge");
        ViewExtensionsKt.setVisibleOrGone(frameLayout, visible);
    }

    @Override
    public void showUserPhoto(boolean imageMode) {
        // Photo and logo are toggled with opposite flags, so imageMode chooses which one of the
        // two the toolbar shows.
        CircularImageView circularImageView = ((MainFragmentBinding) this.getBinding()).toolbar.toolbarUserPhoto;
        Intrinsics.checkNotNullExpressionValue(circularImageView, "toolbarUserPhoto");
        ViewExtensionsKt.setVisibleOrGone(circularImageView, imageMode);
        ImageView imageView = ((MainFragmentBinding) this.getBinding()).toolbar.toolbarLogo;
        Intrinsics.checkNotNullExpressionValue(imageView, "toolbarLogo");
        ViewExtensionsKt.setVisibleOrGone(imageView, !imageMode);
    }

    @Override
    public boolean onBackPressed() {
        ReviewDashboardContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // Returns the presenter's decision on whether this fragment consumes the back press.
        return presenter.shouldInterceptBack();
    }

    @Override
    public void openFirstUnit() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Opens the unit with arguments 1, 1 and 0; without a base activity nothing happens.
            activity.openUnit(1, 1, 0);
        }

    }

    /**
     * The menu button asks the host to update its bottom bar, and does so only when the host is a
     * BaseActivity.
     */
    private static final void onMenuButtonClick(MainFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        final BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity)activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            baseActivity.updateBottomBar();
        }
    }

}
