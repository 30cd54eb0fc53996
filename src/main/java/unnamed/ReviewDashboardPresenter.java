/*
 * Drives the dashboard screen by reacting to lifecycle calls, app events, menu selections and back
 * presses. It updates a ReviewDashboardView, reached through getPresenter, and skips each view
 * call when that returns null. attachActivity sets login state, handles a search or verify-email
 * launch intent, loads counts and sets the menu badge. onResume reloads counts on every resume
 * after the first and may schedule the tutorial. Two background queries fill reviewCount and
 * dueCount, and their sum is pushed to the launcher icon badge each time either one arrives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.review.ReviewActivity;
import com.dordario.ev.view.search.SearchFragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import androidx.core.os.BundleKt;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ReviewDashboardPresenter extends ActivityBoundPresenter implements ReviewDashboardContract {
    /**
     * Handed out by getPresenterRef, so the presenter reaches the view only through a weak
     * reference.
     */
    private final WeakReference viewRef;
    /**
     * True from attachActivity until the next onResume, so that first resume does not repeat the
     * loadCounts attachActivity already started.
     */
    private boolean firstResume;
    /**
     * Set by loadReviewCount; openReview starts a review only when it is above zero. Stays 0 until
     * the query returns.
     */
    private int reviewCount;
    /**
     * Set by loadDueCount; added to reviewCount for the launcher badge.
     */
    private int dueCount;

    public ReviewDashboardPresenter(WeakReference viewWeakReference) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.firstResume = true;
    }

    /**
     * Static accessors through which the anonymous callbacks read and write the presenter's
     * private state.
     */
    public static final Context getContext(ReviewDashboardPresenter reviewDashboardPresenter) {
        return reviewDashboardPresenter.getAppContext();
    }

    public static final ReviewDashboardView getView(ReviewDashboardPresenter reviewDashboardPresenter) {
        return (ReviewDashboardView) reviewDashboardPresenter.getPresenter();
    }

    public static final void setReviewCount(ReviewDashboardPresenter reviewDashboardPresenter, int count) {
        reviewDashboardPresenter.reviewCount = count;
    }

    public static final void setDueCount(ReviewDashboardPresenter reviewDashboardPresenter, int count) {
        reviewDashboardPresenter.dueCount = count;
    }

    private final void handleVerifyEmailIntent(Intent intent) {
        // Matches only when the whole data URI string equals this value; a null URI becomes the
        // string "null" and does not match.
        if (Intrinsics.areEqual(String.valueOf(intent.getData()), "essential-vocab://verify_email")) {
            ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
            if (dashboardView != null) {
                dashboardView.selectProfileTab(false);
            }
        }
    }

    private final NavController getNavController() {
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            return dashboardView.getNavigationController();
        }
        return null;
    }

    private final void handleSearchIntent(Intent intent) {
        SearchFragment.Companion companion = SearchFragment.companion;
        String str = null;
        if (intent != null) {
            // The two search actions carry the text in the query extra; any other intent may carry
            // it as search_query in its extras bundle.
            if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEARCH") && !Intrinsics.areEqual(intent.getAction(), "com.google.android.gms.actions.SEARCH_ACTION")) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    str = extras.getString("search_query");
                }
            } else {
                str = intent.getStringExtra("query");
            }
            if (str != null) {
                // Trimmed first, so a query of only spaces opens nothing; e.g. "  cat " opens
                // search for "cat".
                String query = StringsKt.trim((CharSequence) str).toString();
                if (query != null && query.length() > 0) {
                    ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
                    if (dashboardView != null) {
                        dashboardView.openSearch(query);
                        // Consumed: the main screen attaches again when it comes back from the
                        // search, and the launch intent must not open the search again.
                        intent.removeExtra("query");
                        intent.removeExtra("search_query");
                    }
                }
            }
        }
        // The verify-email check runs whether or not a search was opened.
        if (intent != null) {
            handleVerifyEmailIntent(intent);
        }
    }

    private final void openReview() {
        // With pending reviews, starts ReviewActivity with review_type 1, and does nothing if no
        // activity is attached; otherwise shows the no_review message.
        if (this.reviewCount > 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContextExtensionsKt.startActivityWithExtras(activity, ReviewActivity.class, BundleKt.bundleOf(TuplesKt.to("review_type", 1)), null);
                return;
            }
            return;
        }
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            DialogHelper2.DefaultImpls.showMessage$default(dashboardView, R.string.no_review, null, 2, null);
        }
    }

    /**
     * Gives the current fragment the first chance at back: true only if it is a BaseFragment whose
     * handleBackPressed returns true.
     */
    private final boolean hasActiveSubFragment() {
        BaseFragment baseFragment = null;
        Fragment fragment = null;
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            fragment = dashboardView.getCurrentFragment();
        }
        if (fragment instanceof BaseFragment) {
            baseFragment = (BaseFragment) fragment;
        }
        if (baseFragment != null) {
            return baseFragment.handleBackPressed();
        }
        return false;
    }

    /**
     * navigateUp performs the navigation itself, so this both navigates and reports whether it
     * did.
     */
    private final boolean canNavigateUp() {
        NavController navController = getNavController();
        if (navController != null) {
            return navController.navigateUp();
        }
        return false;
    }

    /**
     * A logged-in user with an empty name changes nothing, leaving the photo as it was; logged out
     * always hides it.
     */
    private final void updateLoginState() {
        AppSecurePreferences appSecurePreferences = AppSecurePreferences.INSTANCE;
        if (appSecurePreferences.isLoggedIn()) {
            UserProfile userProfile = appSecurePreferences.getUserInfo();
            if (userProfile.getName().length() > 0) {
                ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
                if (dashboardView != null) {
                    dashboardView.showUserPhoto(true);
                }
                ReviewDashboardView userView = (ReviewDashboardView) getPresenter();
                if (userView != null) {
                    userView.setUserPhoto(userProfile.getName(), userProfile.getEmail());
                }
            }
        } else {
            ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
            if (dashboardView != null) {
                dashboardView.showUserPhoto(false);
            }
        }
    }

    private final void scheduleTutorial() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // Posts only while tutorials are active and at stage 0, after a 300 ms delay.
        if (appPreferences.isTutorialActive() && appPreferences.getTutorialsStage() == 0) {
            AppUtils.postDelayed2(new Runnable() {
                @Override
                public final void run() {
                    ReviewDashboardPresenter.showTutorial(ReviewDashboardPresenter.this);
                }
            }, 300L);
        }
    }

    /**
     * Anchors the prompt to the learn tab, or to null when no view is attached; closing it opens
     * the first unit through TutorialClosedCallback.
     */
    private static final void showTutorial(ReviewDashboardPresenter reviewDashboardPresenter) {
        Intrinsics.checkNotNullParameter(reviewDashboardPresenter, "this$0");
        ReviewDashboardView dashboardView = (ReviewDashboardView) reviewDashboardPresenter.getPresenter();
        View anchor = dashboardView != null ? dashboardView.getLearnTab() : null;
        DialogHelper.INSTANCE.showMode1Prompt((FragmentActivity) reviewDashboardPresenter.getActivityRef().get(), anchor, new TutorialClosedCallback(reviewDashboardPresenter));
    }

    private final void updateDailyGoal() {
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            // Shows the menu badge exactly when there are pending user actions.
            dashboardView.showMenuBadge(AppPreferences.INSTANCE.hasPendingUserActions());
        }
    }

    private final void loadDueCount() {
        // The count is read on the io scheduler and delivered on the main thread; a missing
        // context yields a wrapped null, which the callback ignores.
        Single source = Single.fromCallable(new Callable() {
            @Override
            public final Object call() {
                Context context = ReviewDashboardPresenter.getContext(ReviewDashboardPresenter.this);
                return AppUtils.wrapEncryptedBody(context != null ? Integer.valueOf(ContextExtensionsKt.getDefaultCardCount(context)) : null);
            }
        });
        // Errors from the query go to ErrorLogger.INSTANCE instead of the result callback.
        Intrinsics.checkNotNullExpressionValue(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody cipherWrapper) {
                // Only a non-null count changes anything: cache it, push the new sum to the
                // launcher badge, then show it on the books badge.
                Integer count = (Integer) (cipherWrapper != null ? cipherWrapper.getValue() : null);
                if (count != null) {
                    ReviewDashboardPresenter.setDueCount(ReviewDashboardPresenter.this, count);
                    ReviewDashboardPresenter.this.updateBadge();
                    ReviewDashboardView dashboardView = ReviewDashboardPresenter.getView(ReviewDashboardPresenter.this);
                    if (dashboardView != null) {
                        dashboardView.showBooksBadge(count);
                    }
                }
            }

            @Override
            public void accept(Object result) {
                onResult((EncryptedBody) result);
            }
        }, ErrorLogger.INSTANCE), "subscribe(...)");
    }

    /**
     * updateBadge reads the cached fields when it is called. Each load callback updates the badge
     * again once its count arrives.
     */
    private final void loadCounts() {
        loadDueCount();
        loadReviewCount();
        updateBadge();
    }

    private final void loadReviewCount() {
        // Same pipeline as loadDueCount, but for the pending count, which goes to reviewCount and
        // the flashcards badge.
        Single source = Single.fromCallable(new Callable() {
            @Override
            public final Object call() {
                Context context = ReviewDashboardPresenter.getContext(ReviewDashboardPresenter.this);
                return AppUtils.wrapEncryptedBody(context != null ? Integer.valueOf(ContextExtensionsKt.getPendingCount(context)) : null);
            }
        });
        Intrinsics.checkNotNullExpressionValue(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody cipherWrapper) {
                Integer count = (Integer) (cipherWrapper != null ? cipherWrapper.getValue() : null);
                if (count != null) {
                    ReviewDashboardPresenter.setReviewCount(ReviewDashboardPresenter.this, count);
                    ReviewDashboardPresenter.this.updateBadge();
                    ReviewDashboardView dashboardView = ReviewDashboardPresenter.getView(ReviewDashboardPresenter.this);
                    if (dashboardView != null) {
                        dashboardView.showFlashcardsBadge(count);
                    }
                }
            }

            @Override
            public void accept(Object result) {
                onResult((EncryptedBody) result);
            }
        }, ErrorLogger.INSTANCE), "subscribe(...)");
    }

    private final void updateBadge() {
        // The launcher badge shows the sum; e.g. dueCount 3 and reviewCount 5 gives 8.
        ShortcutBadger.applyCount(getAppContext(), this.dueCount + this.reviewCount);
    }

    @Override
    public void refreshContent() {
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            dashboardView.showLearnTab();
        }
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public void onEvent(Context context, Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An account change refreshes the login display and both counts; a settings change
        // refreshes only the menu badge; other events are ignored.
        if (Intrinsics.areEqual(event, Event.AccountChanged.INSTANCE)) {
            updateLoginState();
            loadCounts();
        } else if (Intrinsics.areEqual(event, Event.SettingsChanged.INSTANCE)) {
            updateDailyGoal();
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        // The fragment goes first; navigation up is tried only if it did not take the back press.
        // False leaves back handling to the caller.
        if (hasActiveSubFragment()) {
            return true;
        }
        return canNavigateUp();
    }

    @Override
    public void onResume(FragmentActivity activity) {
        // Skipped on the first resume because attachActivity just started a load.
        if (!this.firstResume) {
            loadCounts();
        }
        this.firstResume = false;
        updateDailyGoal();
        scheduleTutorial();
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        // Reset so the onResume that follows does not load counts a second time.
        this.firstResume = true;
        updateLoginState();
        // A null activity passes a null intent, which skips the search and verify-email handling.
        handleSearchIntent(activity != null ? activity.getIntent() : null);
        loadCounts();
        updateDailyGoal();
    }

    @Override
    public void hideLoading() {
        ReviewDashboardView dashboardView = (ReviewDashboardView) getPresenter();
        if (dashboardView != null) {
            // The same tab call the verify-email intent makes.
            dashboardView.selectProfileTab(false);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The review item opens an activity instead of navigating and counts as handled.
        if (item.getItemId() == R.id.reviewFragment) {
            openReview();
            return true;
        }
        // Pops back to the destination if it is on the stack, then navigates to it single-top, so
        // no duplicate copy is pushed.
        NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).build();
        try {
            NavController navController = getNavController();
            if (navController != null) {
                navController.popBackStack(item.getItemId(), false);
            }
            NavController targetNavController = getNavController();
            if (targetNavController != null) {
                targetNavController.navigate(item.getItemId(), null, navOptions);
            }
            return true;
        } catch (Exception e) {
            AppUtils.logErrorDefault$default(e, false, false, 2, null);
            return true;
        }
    }

    // Invoked when the tutorial prompt closes.
    static final class TutorialClosedCallback extends Lambda implements Function0 {
        /**
         * Kept strongly for as long as the prompt holds this callback.
         */
        final ReviewDashboardPresenter presenter;

        TutorialClosedCallback(ReviewDashboardPresenter presenter) {
            super(0);
            this.presenter = presenter;
        }

        @Override
        public Object invoke() {
            // Function0 contract: run onClosed, then return Unit.
            onClosed();
            return Unit.INSTANCE;
        }

        public final void onClosed() {
            // Opens the first unit only if the view is still attached when the prompt closes.
            ReviewDashboardView dashboardView = ReviewDashboardPresenter.getView(presenter);
            if (dashboardView != null) {
                dashboardView.openFirstUnit();
            }
        }
    }
}
