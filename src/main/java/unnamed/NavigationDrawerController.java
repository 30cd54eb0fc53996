/*
 * Drives the navigation drawer of a BaseActivity. setup fills the header, theme switch, footer and
 * menu list, but only in root mode and only when the binding root is a DrawerLayout. The last
 * account shown is kept in wasLoggedIn and lastUser; refreshIfAccountChanged compares these with
 * stored preferences to redraw the header only when needed. Menu clicks go through
 * onItemsClickListener, which starts navigation on the activity and then closes the drawer. Until
 * setup finds a DrawerLayout, every open, close and lock call does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.settings.PreferencesActivity;
import com.dordario.ev.view.settings.statistics.StatisticsActivity;
import com.dordario.ev.view.user.LoginActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDrawerController {

    private final BaseActivity activity;
    private final NavigationDrawerBinding binding;
    /**
     * Clicking the item with this id only closes the drawer, even if the id has its own case in
     * the switch.
     */
    private final int defaultItemId;
    /**
     * Stays null unless setup ran in root mode and the binding root is a DrawerLayout.
     */
    private DrawerLayout drawerLayout;
    private final boolean isRoot;
    /**
     * wasLoggedIn and lastUser describe what the header currently shows; both setup and
     * updateAccountSection write them.
     */
    private boolean wasLoggedIn;
    private UserProfile lastUser;

    /**
     * @param activity                The host BaseActivity.
     * @param navigationDrawerBinding The binding of the drawer views.
     * @param isRoot                  Whether the drawer content is set up and refreshed at all.
     * @param defaultItemId           The menu item ID that only closes the drawer without navigating.
     */
    public NavigationDrawerController(BaseActivity activity, NavigationDrawerBinding navigationDrawerBinding, boolean isRoot, int defaultItemId) {
        this.activity = activity;
        this.binding = navigationDrawerBinding;
        this.isRoot = isRoot;
        this.defaultItemId = defaultItemId;
    }

    /**
     * Sets up the drawer content when in root mode.
     */
    public final void setup() {
        if (isRoot) {
            AppSecurePreferences prefs = AppSecurePreferences.INSTANCE;
            // The snapshot is taken before the DrawerLayout lookup. If the root is not a
            // DrawerLayout, updateAccountSection skips its work, so these values are the only
            // snapshot.
            lastUser = prefs.getUserInfo2();
            wasLoggedIn = prefs.isLoggedIn();
            ActionBar ab = activity.getSupportActionBar();
            // The drawer replaces the up arrow in the action bar.
            if (ab != null) ab.setDisplayHomeAsUpEnabled(false);

            // Wire the DrawerLayout directly from the binding root
            View root = activity.getBinding().getRoot();

            drawerLayout = (root instanceof DrawerLayout) ? (DrawerLayout) root : null;

            // Must run after drawerLayout is assigned, because updateAccountSection does nothing
            // while it is null.
            setupContent();
        }
    }

    /**
     * Refreshes the account header if:
     * <b>guest → logged-in</b>, <b>logged-in → guest</b>, or <b>the stored user differs from the last one shown</b>.
     */
    public final void refreshIfAccountChanged() {
        if (!isRoot) {
            return;
        }
        UserProfile current = AppSecurePreferences.INSTANCE.getUserInfo2();
        // Here "logged in" means a non-empty user id.
        boolean loggedInNow = current.getUserId().length() > 0;
        // Refresh when guest state changes, or when a different logged-in account is loaded
        boolean guestStateChanged = (wasLoggedIn && !loggedInNow) || (!wasLoggedIn && loggedInNow);
        UserProfile lastCopy = lastUser;
        // With no previous user recorded, only a change between guest and logged-in can trigger a
        // refresh. Intrinsics.areEqual compares with equals.
        boolean userChanged = lastCopy != null && !Intrinsics.areEqual(lastCopy, current);
        if (guestStateChanged || userChanged) {
            refreshAccountHeader();
        }
    }

    public final void openDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            // 8388611 is Gravity.START, the drawer on the layout's start edge.
            drawerLayout.openDrawer(8388611);
        }
    }

    /**
     * Sets a click listener on the account header that closes the drawer
     * and then invokes the given listener.
     */
    public final void setOnAccountHeaderClickListener( Function0 listener) {
        Intrinsics.checkNotNullParameter( listener, "listener");
        // The handler closes the drawer first and only then invokes the listener.
        this.binding.header.topView.setOnClickListener(view -> onAccountHeaderClick(this, listener, view));
    }

    /** Refreshes the account section of the drawer. */
    public final void refreshAccountHeader() {
        updateAccountSection();
    }

    /**
     * Updates the badge of the given menu item.
     */
    public final void notifyItemChanged(int menuId, int newCount) {
        RecyclerView.Adapter rvAdapter = binding.recyclerView.getAdapter();
        // Badge updates are dropped before setupContent has installed the DrawerItemAdapter.
        DrawerItemAdapter drawerItemAdapter = rvAdapter instanceof DrawerItemAdapter ? (DrawerItemAdapter) rvAdapter : null;
        if (drawerItemAdapter != null) {
            drawerItemAdapter.updateBadge(menuId, newCount);
        }
    }

    private void setupContent() {
        updateAccountSection();
        setupThemeSwitch();
        setupFooter();

        List items = buildMenuItems();
        // The adapter passes the clicked item id boxed, so it is unwrapped through Number.
        DrawerItemAdapter adapter = new DrawerItemAdapter(items, itemId -> {
            onItemsClickListener(((Number) itemId).intValue());
            return Unit.INSTANCE;
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(false);
        this.binding.recyclerView.setAdapter(adapter);

        String straightLine = activity.getString(R.string.straight_line);
        // The app version text is placed into the R.string.straight_line format.
        String versionInfo = String.format(straightLine, "1.2.0");
        binding.version.setText(versionInfo);
    }

    public final void setupFooter() {
        // Re-reads the current translation language on every call, so calling it again refreshes
        // the footer title and image.
        FooterInfo drawerFooterTranslation = AppSettings.INSTANCE.getTranslationLanguage();
        binding.footerText.setText(drawerFooterTranslation.getTitle());
        ImageView img = binding.footerImage;
        Intrinsics.checkNotNullExpressionValue(img, "drawerFooterTranslationImage");
        ImageUtilsKt.loadImage(img, drawerFooterTranslation.getImageUrl());
        // The footer click only acts when the host is a MainActivity; other hosts ignore it.
        binding.footerView.setOnClickListener(view -> onPromoClick(this, view));
    }

    private void updateAccountSection() {
        // The captured drawer `it` is reused by the login click handler below.
        DrawerLayout it = this.drawerLayout;
        if (it != null) {
            AppCompatImageView drawerAccountPicture = binding.header.accountPicture;
            Intrinsics.checkNotNullExpressionValue(drawerAccountPicture, "drawerAccountPicture");
            TextView drawerLoginButton = binding.header.loginButton;
            Intrinsics.checkNotNullExpressionValue(drawerLoginButton, "drawerLoginButton");

            AppSecurePreferences prefs = AppSecurePreferences.INSTANCE;
            UserProfile user = prefs.getUserInfo2();
            boolean loggedIn = prefs.isLoggedIn();

            LinearLayout drawerAccountHeaderTextSection = binding.header.accountHeaderTextSection;
            Intrinsics.checkNotNullExpressionValue(drawerAccountHeaderTextSection, "drawerAccountHeaderTextSection");
            // The text section, top view and picture show only when logged in; the login button
            // shows only for guests.
            ViewExtensionsKt.setVisibleOrGone(drawerAccountHeaderTextSection, loggedIn);

            FrameLayout drawerTopView = binding.header.topView;
            Intrinsics.checkNotNullExpressionValue(drawerTopView, "drawerTopView");
            ViewExtensionsKt.setVisibleOrGone(drawerTopView, loggedIn);
            ViewExtensionsKt.setVisibleOrGone(drawerAccountPicture, loggedIn);
            ViewExtensionsKt.setVisibleOrGone(drawerLoginButton, !loggedIn);

            if (loggedIn) {
                binding.header.accountName.setText(user.getName());
                binding.header.accountEmail.setText(user.getEmail());

                // A non-empty picture URL is loaded with a placeholder derived from the name.
                // Otherwise a letter drawable is built from the name with the rounded corner
                // radius.
                if (user.getPictureUrl().length() > 0) {
                    if (drawerAccountPicture != null) {
                        ImageUtilsKt.loadImageWithPlaceholder(drawerAccountPicture, user.getPictureUrl(), user.getName());
                    }
                } else {
                    float cornerRadius = activity.getResources().getDimension(R.dimen.rounded_corner_radius);
                    Drawable letterDrawable = ImageUtilsKt.createLetterDrawable(user.getName(), cornerRadius);
                    if (drawerAccountPicture != null) {
                        drawerAccountPicture.setImageDrawable(letterDrawable);
                    }
                }

                // Records what is now displayed for refreshIfAccountChanged. The guest branch
                // leaves lastUser unchanged, so a later login is compared against the previous
                // user.
                this.wasLoggedIn = true;
                this.lastUser = user;
            } else {
                // The listener is set again on each guest refresh; it opens login, then closes the
                // captured drawer.
                drawerLoginButton.setOnClickListener(view -> onLoginClick(this, it, view));
                // The account icon goes in the start slot; the other slots are cleared.
                drawerLoginButton.setCompoundDrawablesRelative(
                        ImageUtilsKt.iconWithSize(activity, GoogleMaterial.Icon.gmd_account_circle, R.dimen.avatar_placeholder_icon_size),
                        null, null, null);
                this.wasLoggedIn = false;
            }
        }
    }

    // ── menu construction ─────────────────────────────────

    private List buildMenuItems() {
        // ── primary ──
        DrawerItem.Builder inbox = new DrawerItem.Builder(R.id.drawer_flashcards);
        inbox.setTitleRes(R.string.inbox);
        inbox.setIcon(GoogleMaterial.Icon.gmd_inbox);
        DrawerItem.Builder bookmarks = new DrawerItem.Builder(R.id.drawer_favorites);
        bookmarks.setTitleRes(R.string.bookmarks);
        bookmarks.setIcon(GoogleMaterial.Icon.gmd_bookmark);
        DrawerItem.Builder downloads = new DrawerItem.Builder(R.id.drawer_downloads);
        downloads.setTitleRes(R.string.downloads);
        downloads.setIcon(GoogleMaterial.Icon.gmd_file_download);
        DrawerItem.Builder shop = new DrawerItem.Builder(R.id.drawer_purchase);
        shop.setTitleRes(R.string.shop);
        shop.setIcon(GoogleMaterial.Icon.gmd_shopping_basket);
        // The shop gets a badge count of 0 only while the stored billing offer is valid.
        if (AppSecurePreferences.INSTANCE.isBillingOfferValid()) {
            shop.setBadgeCount(0);
        }
        DrawerItem.Builder statistics = new DrawerItem.Builder(R.id.drawer_statistics);
        statistics.setTitleRes(R.string.statistics);
        statistics.setIcon(GoogleMaterial.Icon.gmd_assessment);
        DrawerItem.Builder settings = new DrawerItem.Builder(R.id.drawer_settings);
        settings.setTitleRes(R.string.options);
        settings.setIcon(GoogleMaterial.Icon.gmd_settings);
        AppPreferences prefs = AppPreferences.INSTANCE;
        // Settings shows the stored count of new items.
        if (prefs.hasAnyNewItems()) {
            settings.setBadgeCount(prefs.getNewItemsCount());
        }

        // ── divider ──
        DrawerItem.Divider divider = new DrawerItem.Divider(R.id.drawer_divider);

        // ── secondary ──
        DrawerItem.Builder help = new DrawerItem.Secondary(R.id.drawer_help);
        help.setTitleRes(R.string.nav_help);
        help.setIcon(GoogleMaterial.Icon.gmd_help);
        DrawerItem.Builder faq = new DrawerItem.Secondary(R.id.drawer_faq);
        faq.setTitleRes(R.string.faq);
        faq.setIcon(GoogleMaterial.Icon.gmd_live_help);
        DrawerItem.Builder support = new DrawerItem.Secondary(R.id.drawer_support);
        support.setTitleRes(R.string.support);
        support.setIcon(GoogleMaterial.Icon.gmd_headset_mic);
        AppPreferencesNonBackup nonBackupPrefs = AppPreferencesNonBackup.INSTANCE;
        // Support shows how many unread ids are stored; the list is read twice.
        if (!nonBackupPrefs.getUnreadTicketsIdsList().isEmpty()) {
            support.setBadgeCount(nonBackupPrefs.getUnreadTicketsIdsList().size());
        }
        // Feedback gets a badge count of 0 while a rating is wanted and none was given;
        // onFeedbackClick later sets the rated flag.
        DrawerItem.Builder feedback = new DrawerItem.Secondary(R.id.drawer_rate);
        feedback.setTitleRes(R.string.nav_feedback);
        feedback.setIcon(GoogleMaterial.Icon.gmd_feedback);
        // Show badge when user should rate but hasn't yet
        if (prefs.getShouldUserRateTheApp() && !prefs.getUserIsRatedBefore()) {
            feedback.setBadgeCount(0);
        }
        DrawerItem.Builder about = new DrawerItem.Secondary(R.id.drawer_about);
        about.setTitleRes(R.string.about);
        about.setIcon(GoogleMaterial.Icon.gmd_info);

        // List order is display order: six primary items, one divider, then five secondary items.
        return CollectionsKt.listOf(new DrawerItem[]{inbox, bookmarks, downloads, shop, statistics, settings, divider,
                help, faq, support, feedback, about});
    }

    // ── click handlers ────────────────────────────────────

    /**
     * Handles a click on the drawer item with the given id.
     */
    private void onItemsClickListener(int id) {
        // Reselecting the current screen's item just closes the drawer.
        if (id == this.defaultItemId) {
            DrawerLayout drawerLayout = this.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(8388611);
            }
            return;
        }
        // Ids without a case, such as the divider, fall through and only close the drawer.
        switch (id) {
            case R.id.drawer_favorites:
                this.openBookmarks();
                break;
            case R.id.drawer_flashcards:
                this.openInbox();
                break;
            case R.id.drawer_settings:
                this.activity.launchActivity(PreferencesActivity.class);
                break;
            case R.id.drawer_statistics:
                this.openStatistics();
                break;
            case R.id.drawer_purchase:
                this.activity.openToBuyClicked();
                break;
            case R.id.drawer_account:
                this.activity.launchActivity(LoginActivity.class);
                break;
            case R.id.drawer_about:
                this.activity.navigateHome();
                break;
            case R.id.drawer_help:
                this.activity.openHelp();
                break;
            case R.id.drawer_faq:
                this.activity.openFaq();
                break;
            case R.id.drawer_support:
                this.activity.openSupport();
                break;
            case R.id.drawer_rate:
                this.onFeedbackClick();
                break;
            case R.id.drawer_downloads:
                this.activity.openDownloads();
                break;
        }
        // The drawer closes after the navigation call has been started.
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(8388611);
        }
    }

    private void onFeedbackClick() {
        AppPreferences prefs = AppPreferences.INSTANCE;
        // First click only: the rate badge is sent a count of -1, a UserRated event is posted on
        // the default EventBus, and the flag is set so later clicks skip this block.
        if (!prefs.getUserIsRatedBefore()) {
            this.notifyItemChanged(R.id.drawer_rate, -1);
            EventBus.getDefault().post(Event.UserRated.INSTANCE);
            prefs.setUserIsRatedBefore(true);
        }
        // The review request and session log run on every click, rated or not.
        ContextExtensionsKt.requestReview(activity);
        ContextExtensionsKt.logSession(activity, true);
    }

    private void openInbox() {
        this.activity.openFlashcards();
    }

    private void openBookmarks() {
        this.activity.openBookmarks();
    }

    private void openStatistics() {
        this.activity.launchActivity(StatisticsActivity.class);
    }

    private void setupThemeSwitch() {
        syncThemeSwitch();
        binding.themeToggle.setOnClickListener(view -> onThemeToggleClick(this, view));
    }

    public final void syncThemeSwitch() {
        AppSettings appSettings = AppSettings.INSTANCE;
        // Night mode -1 (MODE_NIGHT_FOLLOW_SYSTEM) follows the system: uiMode masked with 0x30
        // equals 0x20 when night is active. Otherwise only 2 (MODE_NIGHT_YES) counts as night.
        boolean isNight = appSettings.getNightMode() == -1
                ? (activity.getResources().getConfiguration().uiMode & 0x30) == 0x20
                : appSettings.getNightMode() == 2;
        SwitchCompat switchCompat = binding.themeSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(isNight);
        }
    }

    private void applyNightMode(boolean isNight) {
        // The mode is saved to settings first, then applied app-wide through AppCompatDelegate.
        int mode = isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        AppSettings.INSTANCE.setNightMode(mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * Closes the drawer if it is open.
     *
     * @return true if the drawer was open and has been closed
     */
    public final boolean closeDrawerIfOpen() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null && drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
            return true;
        }
        return false;
    }

    public final void lockDrawer() {
        DrawerLayout it = this.drawerLayout;
        if (it != null) {
            // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, which keeps the drawer shut
            // against swipes.
            it.setDrawerLockMode(1);
        }
    }

    public final void unlockDrawer() {
        DrawerLayout it = this.drawerLayout;
        if (it != null) {
            // Lock mode 0 is LOCK_MODE_UNLOCKED, which allows swipe opening again.
            it.setDrawerLockMode(0);
        }
    }

    private static final void onAccountHeaderClick(NavigationDrawerController this$0, Function0 listener, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        DrawerLayout it = this$0.drawerLayout;
        if (it != null) {
            it.closeDrawer(8388611);
        }
        listener.invoke();
    }

    private static final void onThemeToggleClick(NavigationDrawerController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clicks land on themeToggle, not the switch, so the new state is the opposite of what the
        // switch currently shows.
        boolean newIsNight = !this$0.binding.themeSwitch.isChecked();
        this$0.applyNightMode(newIsNight);
        // The switch is updated only after the mode has been saved and applied.
        this$0.binding.themeSwitch.setChecked(newIsNight);
    }

    private static final void onPromoClick(NavigationDrawerController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseActivity baseActivity = this$0.activity;
        MainActivity mainActivity2 = baseActivity instanceof MainActivity ? (MainActivity) baseActivity : null;
        if (mainActivity2 != null) {
            // Only a MainActivity host can schedule its first tab; other hosts ignore the click.
            mainActivity2.scheduleFirstTab();
        }
    }

    private static final void onLoginClick(NavigationDrawerController this$0, DrawerLayout $it, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($it, "$it");
        // Login is opened before the drawer that was captured when the listener was set gets
        // closed.
        this$0.activity.openLogin();
        $it.closeDrawer(8388611);
    }
}
