/*
 * Presenter for the main screen. It holds the view, activity and application through weak
 * references and drives what the screen does at launch, on resume, on restart, on activity and
 * permission results, and on back presses. initialize must run first: it sets the activity and
 * application references and creates changeLog, and reading changeLog earlier throws. Startup
 * mixes several pieces: background Completables (cache flush, secure sync, background init, update
 * backup), server calls whose answers return through ServerResponseHandler and
 * BackupChoiceListener, and runStartupChecks, which shows one prompt per pass and is rerun after
 * prompts resolve. Badges are recomputed from preferences on resume and after the server answers.
 */
package com.dordario.ev.view.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dordario.ev.util.RateThisApp;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.about.changeLog.ChangeLogCallBackEvents;
import com.dordario.ev.view.appIntro.AppIntroActivity;
import com.dordario.ev.view.main.fragment.MainFragment;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.dordario.ev.view.settings.objects.ServerMessageModel;
import unnamed.EventTypes;
import unnamed.TicketApiClient;
import unnamed.AppDatabase;
import unnamed.AppUtils;
import unnamed.VersionsResponse;
import unnamed.BaseFragment;
import unnamed.WeakHolder;
import unnamed.ChangeLogDialog;
import unnamed.ChangeLogManager;
import unnamed.ContextUtils;
import unnamed.ContextExtensionsKt;
import unnamed.DeviceIdentifier;
import unnamed.DeviceInfo;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import unnamed.ErrorSink;
import unnamed.Logger2;
import unnamed.MainPresenterContract;
import unnamed.MainView;
import unnamed.UserProfile;
import kotlin.jvm.functions.Function0;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import io.reactivex.rxjava3.disposables.Disposable;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.firebase.Firebase;
import org.acra.util.Installation;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.core.Completable;
import com.google.android.gms.security.ProviderInstaller;

public final class MainPresenter extends WeakHolder implements MainPresenterContract {

    /**
     * Set to true when handleAppStartPrompt shows the welcome screen. While it stays true, that
     * check returns true on every pass and blocks all later startup checks. Only a call to
     * setPendingRequest(false) releases them.
     */
    private boolean pendingRequest;
    private boolean notificationPermissionRequested;
    /**
     * Null until initialize runs. Readers such as flushCache and onRequestPermissionsResult check
     * for null before use.
     */
    private WeakReference applicationRef;
    /**
     * Starts as an empty reference, so getCurrentActivity returns null rather than throwing before
     * initialize.
     */
    private WeakReference activityRef;
    private final WeakReference viewRef;
    /**
     * Time in ms when the exit hint was last shown. tryShowThrottledToast compares it against a
     * 2000 ms window.
     */
    private long lastToastTime;
    /**
     * Kept so that a back press can cancel a running tutorial sequence before anything else
     * handles it.
     */
    private TapTargetSequence tutorialSequence;
    /**
     * Created in initialize. Reading it before then goes through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    private ChangeLogManager changeLog;

    public MainPresenter(WeakReference viewWeakReference) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.activityRef = new WeakReference(null);
    }

    /**
     * Asks the view to consume the back press and returns its answer. Returns false when the view
     * has been collected.
     */
    private final boolean isFragmentShowing() {
        MainView h = (MainView) resolveReference();
        if (h != null) {
            return h.consumeBackPress();
        }
        return false;
    }

    /**
     * Lets the current fragment handle back only if it is a BaseFragment. Any other fragment type,
     * no fragment, or no view yields false.
     */
    private final boolean isBaseFragmentShowing() {
        MainView h = (MainView) resolveReference();
        BaseFragment baseFragment = null;
        Fragment fragment = h != null ? h.getCurrentFragment() : null;
        if (fragment instanceof BaseFragment) {
            baseFragment = (BaseFragment) fragment;
        }
        if (baseFragment != null) {
            return baseFragment.onBackPressed();
        }
        return false;
    }

    /**
     * Tries to go up in the navigation graph. Returns true only when NavController.navigateUp
     * moved.
     */
    private final boolean isNavigationVisible() {
        MainView h = (MainView) resolveReference();
        NavController navigator = h != null ? h.getNavController() : null;
        if (navigator != null) {
            return navigator.navigateUp();
        }
        return false;
    }

    /**
     * Builds the tutorial target on the main fragment's learn tab and styles it with
     * AppUtils.applyTextStyle. Returns null when the main fragment or the tab view is absent;
     * showTutorialSequence drops such nulls.
     */
    private final TapTarget buildCenterSnackbar(FragmentActivity activity) {
        MainFragment fragment = this.getMainFragment();
        if (fragment != null) {
            View view = fragment.getLearnTab();
            if (view != null) {
                TapTarget finger = TapTarget.forView(view, activity.getString(2131952300), activity.getString(2131952299));
                Intrinsics.checkNotNull(finger);
                AppUtils.applyTextStyle(finger, activity);
                return finger;
            }
        }

        return null;
    }

    /**
     * Same pattern as buildCenterSnackbar, but the target is the main fragment's books tab.
     */
    private final TapTarget buildBottomSnackbar(FragmentActivity activity) {
        MainFragment fragment = this.getMainFragment();
        View view;
        if (fragment != null) {
            view = fragment.getBooksTab();
            if (view != null) {
                TapTarget finger = TapTarget.forView(view, activity.getString(2131952302), activity.getString(2131952301));
                Intrinsics.checkNotNull(finger);
                AppUtils.applyTextStyle(finger, activity);
                return finger;
            }
        }

        return null;
    }

    /**
     * Same pattern again, with the main fragment's menu button as the target.
     */
    private final TapTarget buildTopSnackbar(FragmentActivity activity) {
        MainFragment fragment = this.getMainFragment();
        if (fragment != null) {
            View view = fragment.getMenuButton();
            if (view != null) {
                TapTarget finger = TapTarget.forView(view, activity.getString(2131952304), activity.getString(2131952303));
                Intrinsics.checkNotNull(finger);
                AppUtils.applyTextStyle(finger, activity);
                return finger;
            }
        }

        return null;
    }

    /**
     * Opens a fixed external link with a view intent. Does nothing when the activity has been
     * collected.
     */
    private final void openHelpLink() {
        FragmentActivity activity = this.getCurrentActivity();
        if (activity != null) {
            AppUtils.openViewIntent(activity, "https://t.me/example_channel");
        }
    }

    /**
     * Parameters for analytics events. It always holds the ACRA installation id and adds the user
     * id only when the user is logged in.
     */
    private final Bundle buildUserBundle(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("AcraID", Installation.id(context));
        AppSecurePreferences securePreferences = AppSecurePreferences.INSTANCE;
        if (securePreferences.isLoggedIn()) {
            bundle.putString("UserID", securePreferences.getUserInfo().getUserId());
        }

        return bundle;
    }

    /**
     * Logs an AppUpdated event with the user bundle and the current time in ms. It is reached only
     * through runStartupTasks, inside runPendingChangeLogSetup's executeOnce block.
     */
    private final void sendAppOpenEvent(Context argContext) {
        EventTypes.AppUpdated event = new EventTypes.AppUpdated();
        Context context = argContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        event.setParameters(this.buildUserBundle(context));
        event.getTimestamps().add(new Date().getTime());
        ContextUtils.logEvent(argContext, event, true, true);
    }

    /**
     * Tags Crashlytics with the push token as a custom key and with a user id. The user id is the
     * logged-in user's id when it is non-empty, otherwise the ACRA installation id. Example: a
     * user id of length 0 falls back to the installation id.
     */
    private final void setCrashlyticsUser(Context context) {
        String FM_id = AppUtils.getPushToken();
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("FCM_id", FM_id);
        String desktopID = Installation.id(context);
        UserProfile account = AppSecurePreferences.INSTANCE.getUserInfo();
        String userId = account.getUserId().length() > 0 ? account.getUserId() : desktopID;
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * Skipped in debug mode. Any failure is logged, so initialize carries on with its later steps.
     */
    private final void initCrashlyticsIfAllowed(Context context) {
        try {
            if (!AppUtils.isDebugMode()) {
                this.subscribeToTopics(context);
                this.setCrashlyticsUser(context);
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * The subscription goes through AppPreferences.runOnce under a fixed key, and runOnce controls
     * whether the block repeats.
     */
    private final void subscribeToTopics(Context context) {
        AppPreferences.INSTANCE.runOnce("gtJZCpZQKJbA", new FcmTopicSubscriber(context));
    }

    /**
     * Errors from RateThisApp.onStart are logged, not thrown, so startup continues.
     */
    private final void startRateThisApp() {
        try {
            RateThisApp.INSTANCE.onStart();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * Returns the current fragment only when it is a MainFragment. Returns null for any other
     * fragment or a collected view.
     */
    private final MainFragment getMainFragment() {
        MainView view = (MainView) resolveReference();
        Fragment fragment = view != null ? view.getCurrentFragment() : null;
        return fragment instanceof MainFragment ? (MainFragment) fragment : null;
    }

    private final FragmentActivity getCurrentActivity() {
        return (FragmentActivity)activityRef.get();
    }

    /**
     * Shows the change log dialog, short or full, and routes its button events to
     * handleChangeLogEvent. saveCurrentVersion runs right after show is called, not when the
     * dialog is closed.
     */
    private final void showChangeLog(FragmentActivity activity, boolean shouldShowFull) {
        ChangeLogDialog dialog = new ChangeLogDialog();
        ChangeLogManager log = this.changeLog;
        ChangeLogManager current = null;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeLog");
            log = null;
        }
        dialog.show(activity, log.getEntries(shouldShowFull), shouldShowFull, (Function1) (it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            dispatchChangeLogEvent(this, (ChangeLogCallBackEvents) it, activity);
            return Unit.INSTANCE;
        });
        ChangeLogManager latest = this.changeLog;
        if (latest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeLog");
            latest = current;
        }

        latest.saveCurrentVersion();
    }

    /**
     * Returns true when a change log was shown. A missing changeLog or any other exception is
     * logged and treated as not shown, so the startup chain moves on to the next check.
     */
    private final boolean showChangeLogIfNeeded(FragmentActivity activity) {
        boolean shown = false;

        try {
            ChangeLogManager log = this.changeLog;
            if (log == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeLog");
                log = null;
            }

            boolean result;
            if (log.hasNewVersion()) {
                ChangeLogManager current = this.changeLog;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("changeLog");
                    current = null;
                }

                boolean showFull = current.shouldShowFull();
                showChangeLog(activity, showFull);
                result = true;
            } else {
                result = false;
            }

            shown = result;
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            return false;
        }

        return shown;
    }

    /**
     * Reached only from the executeOnce block in runPendingChangeLogSetup. It logs the app-open
     * event on the calling thread, then makes the update backup on io.
     */
    private final void runStartupTasks(Context context) {
        sendAppOpenEvent(context);
        Completable.fromCallable((Callable)(new AppUpdateBackupTask(context))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    // Shows at most one startup prompt, checked in order of priority.
    private final void runStartupChecks(FragmentActivity activity) {
        // Short-circuit ||: the first check that returns true stops all later ones, so reordering
        // changes which prompt wins. This runs again after the intro, after notification
        // permission is answered, on change log close and on restart. A check that returns true
        // must clear its own condition, or it blocks the rest every time.
        if (showAppIntroIfNeeded() || handleFirstLaunchDialog() || handleAppStartPrompt() || handleSettingsFlags() || showChangeLogIfNeeded(
                activity) || handleDeferredTutorial() || requestNotificationPermission() || showAlertIfNeeded() || showRateDialog()) {
            return;
        }

        // Runs only when every check above returned false. This prompt is outside the
        // short-circuit chain and never blocks anything.
        this.showUpdateDatabasePrompt();
    }

    /**
     * Runs SecurePrefsSyncTask on io. The result is observed on the main thread, where
     * ErrorSubscriber logs any failure.
     */
    private final void syncSecurePreferences() {
        Completable.fromCallable((Callable)(new SecurePrefsSyncTask())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((CompletableObserver)(new ErrorSubscriber()));
    }

    /**
     * Opens AppDatabase's writable database on io, off the main thread. A failure is logged and
     * also shown to the user as an error message.
     */
    private final void flushCache() {
        Completable.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                this.flushDatabase();
                return Unit.INSTANCE;
            }

            private final void flushDatabase() throws Exception {
                // applicationRef is read when the task runs. If initialize has not set it, or the
                // application is gone, the task does nothing.
                WeakReference reference = MainPresenter.getApplicationRefFrom(MainPresenter.this);
                if (reference != null) {
                    Context context = (Context)reference.get();
                    if (context != null) {
                        AppDatabase.Companion.getInstance(context).getWritableDatabase();
                    }
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                ErrorSink.INSTANCE.onSubscribe(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
                // The error message needs the view; if the view was collected, only the log entry
                // remains.
                MainView host = MainPresenter.getHostFrom(MainPresenter.this);
                if (host != null) {
                    DialogHelper2.DialogPresets.showError(host, 2131952224, (String)null, 2, (Object)null);
                }

            }
        });
    }

    /**
     * Configures Firebase Remote Config, registers local defaults, and starts fetchAndActivate.
     * onRemoteConfigFetched handles the result later. Setup errors are logged and do not stop
     * initialize.
     */
    private final void initRemoteConfig() {
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            // RemoteConfigSettingsAction changes the fetch interval only in debug mode.
            remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsAction.INSTANCE));
            Map defaultConfigs = (Map)(new HashMap());
            // Local defaults are used until a fetch succeeds. The two server entries are opaque
            // strings that onRemoteConfigFetched passes on unchanged to setApiServerUrlsEncrypted.
            defaultConfigs.put("api_servers_api16", "c162b251bd796845164e58cb1ec73c7db49d64dd15be77f1daa501ea5b88f991332bbd83649ccfec55db275910c3136a");
            defaultConfigs.put("api_servers", "26a2e90d2d91dbe6f36ee2be77f99073ab7e401dbb01f9c6f1998c6e6fe9b2bdeb3bb3f2f86aafd31ac8ffd05f85a711");
            // The app_versions default is itself a serialized VersionsResponse, so
            // VersionsResponse.companion.fromJson can parse it when no remote value is available.
            defaultConfigs.put("app_versions", new VersionsResponse(0, 1, null).toJson3());
            remoteConfig.setDefaultsAsync(defaultConfigs);
            // The fetch completes later on the Task listener; initialize does not wait for it.
            Task fetch = remoteConfig.fetchAndActivate();
            fetch.addOnCompleteListener(task -> onRemoteConfigFetched(remoteConfig, task));
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * On success, it stores the server list and applies the version info; an exception in either
     * step is logged. On failure, it logs the task's exception if there is one. Example: below API
     * 23 the api_servers_api16 value is read, on API 23 and up api_servers.
     */
    private static final void onRemoteConfigFetched(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Task it) {
        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            Logger2.log("remote config data is fetched.");

            try {
                String servers = AppUtils.isMarshmallowOrAbove() ? remoteConfig.getString("api_servers") : remoteConfig.getString("api_servers_api16");
                Intrinsics.checkNotNull(servers);
                AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(servers);
                String appVersions = remoteConfig.getString("app_versions");
                Intrinsics.checkNotNullExpressionValue(appVersions, "getString(...)");
                AppPreferences.INSTANCE.applyServerResponse(VersionsResponse.companion.fromJson(appVersions), false);
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            }
        } else {
            Exception exception = it.getException();
            if (exception != null) {
                AppUtils.logError(exception, false, false);
            }
        }

    }

    /**
     * Runs BackgroundInitTask on io. It is called from initialize and again after the permission
     * result with request code 103.
     */
    private final void runBackgroundInit(Context context) {
        Completable.fromCallable((Callable)(new BackgroundInitTask(context))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Acts only below API 23, where it asks Play Services to update the security provider. A
     * repairable error shows Google's resolution dialog with request code 0. A missing Play
     * Services shows an error message. Any other exception is logged.
     */
    private final void updatePlayServices(Activity activity) {
        try {
            if (!AppUtils.isMarshmallowOrAbove()) {
                try {
                    ProviderInstaller.installIfNeeded(activity);
                } catch (GooglePlayServicesRepairableException e) {
                    com.google.android.gms.common.GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, e.getConnectionStatusCode(), 0);
                } catch (GooglePlayServicesNotAvailableException e) {
                    MainView view = (MainView) resolveReference();
                    if (view != null) {
                        DialogHelper2.DialogPresets.showError(view, 0, "Google Play Services not available.", 1, (Object) null);
                    }
                }

            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * Recomputes the three navigation badges from stored state. Called on resume and after the
     * server answers.
     */
    private final void refreshBadgeCounts() {
        this.updateQueueBadge();
        this.updateReviewBadge();
        this.updateSecureBadge();
    }

    /**
     * Shows the number of unread ticket ids, or passes -1 when the list is empty. Example: three
     * unread ids give a badge of 3.
     */
    private final void updateQueueBadge() {
        int count = -1;
        AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.INSTANCE;
        List unreadIds = preferencesNonBackup.getUnreadTicketsIdsList();
        if (!unreadIds.isEmpty()) {
            count = unreadIds.size();
        }

        MainView view = (MainView) resolveReference();
        if (view != null) {
            view.setBadge(2131362170, count);
        }

    }

    /**
     * Passes the new item count only when it is positive. A count of 0 or below passes -1.
     */
    private final void updateReviewBadge() {
        int count = -1;
        AppPreferences preferences = AppPreferences.INSTANCE;
        int reviewCount = preferences.getNewItemsCount();
        if (reviewCount > 0) {
            count = reviewCount;
        }

        MainView view = (MainView) resolveReference();
        if (view != null) {
            view.setBadge(2131362167, count);
        }

    }

    /**
     * Passes 0 when the billing offer is valid and -1 otherwise; setBadge decides how each value
     * is drawn.
     */
    private final void updateSecureBadge() {
        int badge;
        AppSecurePreferences securePrefs = AppSecurePreferences.INSTANCE;
        if (securePrefs.isBillingOfferValid()) {
            badge = 0;
        } else {
            badge = -1;
        }

        MainView view = (MainView) resolveReference();
        if (view != null) {
            view.setBadge(2131362162, badge);
        }

    }

    /**
     * Posts the first tutorial refresh prompt with a 500 ms delay. Without a view nothing is
     * posted.
     */
    private final void refreshMainFragment() {
        MainView view = (MainView) this.resolveReference();
        if (view != null) {
            view.postDelayed(() -> {
                showRefreshPrompt(this);
            }, 500L);
        }

    }

    /**
     * Shows showMode14Prompt anchored on the menu button. Its action, FragmentRefreshAction,
     * continues the chain. Skipped when the current fragment is not a MainFragment.
     */
    private static final void showRefreshPrompt(MainPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        MainFragment fragment = presenter.getMainFragment();
        if (fragment != null) {
            View ly = fragment.getMenuButton();
            DialogHelper.INSTANCE.showMode14Prompt((FragmentActivity)presenter.activityRef.get(), ly, new FragmentRefreshAction(fragment, presenter));
        }

    }

    /**
     * Returns true on every pass while the flag that requires an app update is set, so no later
     * check runs. This holds even when no view is left to show the restricted dialog. A
     * BadTokenException, which Android throws when a dialog's window is gone, is not logged.
     */
    private final boolean handleFirstLaunchDialog() {
        try {
            AppPreferencesNonBackup nonBackupPrefs = AppPreferencesNonBackup.INSTANCE;
            if (nonBackupPrefs.getShouldUpdateAppToContinue()) {
                MainView view = (MainView) this.resolveReference();
                if (view != null) {
                    view.showRestrictedDialog();
                }

                return true;
            }
        } catch (Exception e) {
            if (!(e instanceof WindowManager.BadTokenException)) {
                AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            }
        }

        return false;
    }

    /**
     * Clears the tutorial flag whether or not a view was available to post to, so this check shows
     * the tutorial once per flag set. The sequence starts 300 ms later.
     */
    private final boolean handleDeferredTutorial() {
        boolean handled = false;

        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            boolean result;
            if (preferences.getShouldShowMainShowCase()) {
                MainView view = (MainView) this.resolveReference();
                if (view != null) {
                    view.postDelayed(() -> {
                        showTutorialSequence(this);
                    }, 300L);
                }

                preferences.setShouldShowMainShowCase(false);
                result = true;
            } else {
                result = false;
            }

            handled = result;
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            return false;
        }

        return handled;
    }

    /**
     * Turns on guide mode, then runs up to three tap targets in order: learn tab, books tab, menu
     * button. filterNotNull drops targets whose views are missing. A tap outside the outer circle
     * counts as a cancel, and a cancel moves on to the next target instead of ending the sequence.
     */
    private static final void showTutorialSequence(MainPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        try {
            FragmentActivity it = (FragmentActivity)presenter.activityRef.get();
            if (it != null) {
                ContextUtils.setGuideMode(it, true);
                List set = new ArrayList();
                set.add(presenter.buildCenterSnackbar(it));
                set.add(presenter.buildBottomSnackbar(it));
                set.add(presenter.buildTopSnackbar(it));
                TapTargetSequence sequence = (new TapTargetSequence(it)).targets(CollectionsKt.filterNotNull(set)).considerOuterCircleCanceled(true).continueOnCancel(true);
                presenter.tutorialSequence = sequence;
                if (presenter.tutorialSequence != null) {
                    sequence.start();
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * Returns true after requesting, which stops the remaining startup checks until the user
     * answers. Returns false on API levels below 33, when the permission is held, or once it has
     * already been requested by this presenter.
     */
    private final boolean requestNotificationPermission() {
        FragmentActivity activity = this.getCurrentActivity();
        if (activity != null && !this.notificationPermissionRequested && !ContextUtils.hasPermission(activity, "android.permission.POST_NOTIFICATIONS") && Build.VERSION.SDK_INT >= 33) {
            // Marked before the request, so a rerun of the checks while the system dialog is open
            // skips this step.
            this.notificationPermissionRequested = true;
            FragmentActivity current = this.getCurrentActivity();
            if (current != null) {
                ContextUtils.requestNotificationPermission(current);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true whenever RateThisApp reports the dialog is due, even if no view is left to show
     * it. Buttons: positive opens the store page and opts out, negative clears the rate state,
     * neutral opts back in.
     */
    private final boolean showRateDialog() {
        boolean shown = false;
        if (RateThisApp.shouldShowRateDialog()) {
            DialogHelper2 view = (MainView) this.resolveReference();
            if (view != null) {
                view.showDialog(2131952486, 2131952485, (Function1) (dialog) -> {
                    Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
                    ((MaterialDialog) dialog).positiveButton(2131951678, null, new RateOptOutAction(this));
                    ((MaterialDialog) dialog).negativeButton(2131951675, null, RateClearAction.INSTANCE);
                    ((MaterialDialog) dialog).neutralButton(2131951673, null, new RateOptInAction(this));
                    return Unit.INSTANCE;
                });
            }

            shown = true;
        }

        return shown;
    }

    /**
     * Shows a server message once per distinct title and message. The runOnce key ends with the
     * hashCode of title + message, so changed text gives a new key. Example: title "A" and message
     * "B" give "AB".hashCode() = 65*31+66 = 2081, so the key is "server_alert_2081". Texts whose
     * hashes collide share a key. The check returns whatever runOnce returns.
     */
    private final boolean showAlertIfNeeded() {
        AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.INSTANCE;
        ServerMessageModel alert = preferencesNonBackup.getServerMessageDetails();
        boolean shown;
        if (alert.hasMessage()) {
            shown = AppPreferences.INSTANCE.runOnce("server_alert_" + (alert.getTitle() + alert.getMessage()).hashCode(), (Function0) () -> {
                FragmentActivity activity = getActivityFrom(this);
                if (activity != null) {
                    AppUtils.showServerMessageAlert(activity, alert);
                }
                return Boolean.TRUE;
            });
        } else {
            shown = false;
        }

        return shown;
    }

    /**
     * While a welcome request is pending, this returns true and holds back every later check.
     * Otherwise it shows the welcome screen once and records that with the non-backup
     * translation-language flag.
     */
    private final boolean handleAppStartPrompt() {
        boolean result;
        if (this.isPendingRequest()) {
            result = true;
        } else {
            AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.INSTANCE;
            boolean shown;
            if (!preferencesNonBackup.isTranslationLanguageFragmentShown()) {
                this.setPendingRequest(true);
                MainView view = (MainView) this.resolveReference();
                if (view != null) {
                    view.showWelcome();
                }

                preferencesNonBackup.setTranslationLanguageFragmentShown(true);
                shown = true;
            } else {
                shown = false;
            }

            result = shown;
        }

        return result;
    }

    /**
     * Runs when the tutorials flag or an active tutorial is set, and clears the tutorials flag
     * first. With an active tutorial, it returns true on every launch but starts the refresh
     * prompt chain and guide mode only when the launch count is above 1. Example: on the first
     * launch nothing is shown, yet the chain stops here. Without an active tutorial, it shows the
     * startup notice and returns true only when there is no new change log version; otherwise it
     * returns false and showChangeLogIfNeeded shows the change log.
     */
    private final boolean handleSettingsFlags() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        if (!preferences.getShouldShowTutorials() && !preferences.isTutorialActive()) {
            return false;
        } else {
            preferences.setShouldShowTutorials(false);
            if (preferences.isTutorialActive()) {
                if (preferences.getAppLaunchTimes() > 1) {
                    this.refreshMainFragment();
                    FragmentActivity activity = this.getCurrentActivity();
                    if (activity != null) {
                        ContextUtils.setGuideMode(activity, true);
                    }
                }

                return true;
            } else {
                ChangeLogManager changeLog = this.changeLog;
                if (changeLog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("changeLog");
                    changeLog = null;
                }

                if (!changeLog.hasNewVersion()) {
                    MainView view = (MainView) this.resolveReference();
                    if (view != null) {
                        view.showStartupNotice();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Shows the prompt only when a review is due and the prompt flag is set. Negative just closes
     * it, positive opens the update screen with check_server set, and neutral clears the flag.
     * Errors are logged.
     */
    private final void showUpdateDatabasePrompt() {
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if (preferences.hasAnyDueReview() && preferences.getShouldShowDatabaseUpdateDialog()) {
                MainView view = (MainView) this.resolveReference();
                if (view != null) {
                    view.showDialog(2131952298, 2131952296, (Function1) (dialog) -> {
                        Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
                        ((MaterialDialog) dialog).negativeButton(2131952297, null, null);
                        ((MaterialDialog) dialog).positiveButton(2131951677, null, new UpdateDatabaseAction(this));
                        ((MaterialDialog) dialog).neutralButton(2131951673, null, ClearUpdatePromptAction.INSTANCE);
                        return Unit.INSTANCE;
                    });
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    /**
     * Clears the intro flag before launching, so this check starts the intro at most once per flag
     * set. The result returns through onActivityResult with request code 113, which reruns the
     * checks.
     */
    private final boolean showAppIntroIfNeeded() {
        boolean shown = false;

        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            boolean result;
            if (preferences.getShouldShowAppIntro()) {
                preferences.setShouldShowAppIntro(false);
                FragmentActivity it = (FragmentActivity)this.activityRef.get();
                if (it != null) {
                    Intent intent = new Intent((Context)it, AppIntroActivity.class);
                    MainView view = (MainView) this.resolveReference();
                    if (view != null) {
                        view.startActivityForResult(intent, 113);
                    }
                }

                result = true;
            } else {
                result = false;
            }

            shown = result;
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            return false;
        }

        return shown;
    }

    /**
     * Logs MainOpened through the stored activity; nothing is logged if the activity has been
     * collected.
     */
    private final void logMainOpened() {
        FragmentActivity activity = this.getCurrentActivity();
        if (activity != null) {
            ContextUtils.logEventWithDefaults(activity, new EventTypes.MainOpened(), false, false, 4, null);
        }
    }

    /**
     * The order of steps matters. The references and changeLog are set before any step reads them.
     * The server and device requests are sent before runStartupChecks, so their callbacks can
     * arrive while a startup prompt is already showing.
     */
    @Override
    public void initialize(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Application application = context.getApplication();
        this.applicationRef = new WeakReference(application);
        this.activityRef = new WeakReference(context);
        // Runs AppPreferences' startup sequence with its default arguments before any preference
        // below is read.
        AppPreferences.runStartupSequenceDefault(AppPreferences.INSTANCE, null, 1, null);
        Context ctx = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
        // Must exist before runPendingChangeLogSetup and runStartupChecks, which both read
        // changeLog.
        this.changeLog = new ChangeLogManager(ctx);
        this.runPendingChangeLogSetup(context);
        this.flushCache();
        this.syncSecurePreferences();
        this.logMainOpened();
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        this.requestServerSync(appContext);
        this.sendDeviceIdentifier((Context)context);
        this.initCrashlyticsIfAllowed((Context)context);
        this.startRateThisApp();
        // Remote config and background init start after this pass, so their results do not affect
        // this pass's checks.
        this.runStartupChecks(context);
        this.initRemoteConfig();
        this.runBackgroundInit((Context)context);
        this.updatePlayServices((Activity)context);
    }

    /**
     * When a new change log version exists, it runs the app-open event and the update backup
     * inside executeOnce under a fixed key. executeOnce decides whether the block runs again.
     */
    private final void runPendingChangeLogSetup(Context context) {
        ChangeLogManager log = this.changeLog;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeLog");
            log = null;
        }

        if (log.hasNewVersion()) {
            AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.INSTANCE;
            preferencesNonBackup.executeOnce("u4ekzrpdcoe5", (Function0) () -> {
                MainPresenter.runStartupFrom(this, context);
                AppPreferences.INSTANCE.placeholder();
                return Boolean.TRUE;
            });
        }

    }

    /**
     * Runs only when isDayElapsed is true and the network is available. It sends an encrypted
     * DeviceInfo, holding the purchase data, device id, push token and a resource string, to
     * fetchUserInfo. The int result goes to BackupChoiceListener. Failures are logged.
     */
    private final void sendDeviceIdentifier(Context context) {
        try {
            Context contextApp = context.getApplicationContext();
            AppPreferences preferences = AppPreferences.INSTANCE;
            if (preferences.isDayElapsed()) {
                Intrinsics.checkNotNull(contextApp);
                if (ContextUtils.isNetworkAvailable(contextApp)) {
                    AppSecurePreferences securePreferences = AppSecurePreferences.INSTANCE;
                    String sn = securePreferences.getPurchasedData();
                    String deviceID = DeviceIdentifier.generateSecondDeviceIdentifier();
                    Intrinsics.checkNotNullExpressionValue(deviceID, "generateSecondDeviceIdentifier(...)");
                    String text = context.getString(2131952305);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    String FCMToken = AppUtils.getPushToken();
                    DeviceInfo content = new DeviceInfo(contextApp, deviceID, text, FCMToken);
                    content.setPurchasedItems(sn);
                    TicketApiClient.factory.getInstance().fetchUserInfo(0, content.toEncryptedJson(), BackupChoiceListener.INSTANCE);
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 113 is the request code used when starting AppIntroActivity. Any result code reruns the
        // checks, so the next prompt can follow the intro.
        if (requestCode == 113) {
            FragmentActivity activity = (FragmentActivity)this.activityRef.get();
            if (activity != null) {
                this.runStartupChecks(activity);
            }
        }

    }

    @Override
    public void onResume(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Badges are refreshed on every resume, because preference values may have changed while
        // the screen was away.
        this.refreshBadgeCounts();
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Bundle bundle = intent.getExtras();
        // Opens the learning screen only when the extras hold learning=true. A missing bundle or
        // key counts as false.
        if (bundle != null && bundle.getBoolean("learning", false)) {
            MainView view = (MainView) resolveReference();
            if (view != null) {
                view.openLearning();
            }
        }

    }

    @Override
    public WeakReference getReference() {
        return this.viewRef;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        switch(requestCode) {
            case 103:
                // Granted means the results array is non-empty and its first entry is 0,
                // PackageManager.PERMISSION_GRANTED. Either way a message is shown and the startup
                // checks rerun, so the chain continues after this step.
                boolean granted = grantResults.length != 0 && grantResults[0] == 0;

                if (granted) {
                    MainView view = (MainView) this.resolveReference();
                    if (view != null) {
                        DialogHelper2.DialogPresets.showSuccess(view, 2131952456, null, 2, null);
                    }

                    FragmentActivity it = (FragmentActivity)this.activityRef.get();
                    if (it != null) {
                        this.runStartupChecks(it);
                    }
                } else {
                    MainView view = (MainView) this.resolveReference();
                    if (view != null) {
                        DialogHelper2.DialogPresets.showError(view, 2131952452, null, 2, null);
                    }

                    FragmentActivity current = (FragmentActivity)this.activityRef.get();
                    if (current != null) {
                        this.runStartupChecks(current);
                    }
                }

                // Background init runs again after either answer, with the application context
                // when applicationRef holds one.
                WeakReference reference = this.applicationRef;
                this.runBackgroundInit(reference != null ? (Context)reference.get() : null);
                return true;
            default:
                // Other request codes are not handled here, and false tells the caller so.
                return false;
        }
    }

    /**
     * Skipped when offline. The update-required flag is captured before the call. When it was
     * already set, handleFirstLaunchDialog shows the restricted dialog, so ServerResponseHandler
     * does not show it a second time. Errors are logged.
     */
    private final void requestServerSync(Context applicationContext) {
        try {
            if (!ContextUtils.isNetworkAvailable(applicationContext)) {
                return;
            }

            AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.INSTANCE;
            boolean alreadyNotified = preferencesNonBackup.getShouldUpdateAppToContinue();
            TicketApiClient.factory.getInstance().registerDevice(0, Installation.id(applicationContext), ContextExtensionsKt.getLanguageCode(applicationContext), new ServerResponseHandler(alreadyNotified, this));
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
        }


    }

    /**
     * Shows the exit hint at most once per 2000 ms and returns true when shown. Example: with
     * lastToastTime at 10000, a press at 11500 returns false, and a press at 12000 or later shows
     * the message again.
     */
    private final boolean tryShowThrottledToast() {
        if (lastToastTime + 2000 > System.currentTimeMillis()) {
            return false;
        } else {
            MainView view = (MainView) resolveReference();
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage(view, 2131952127, (String)null, 2, (Object)null);
            }

            this.lastToastTime = System.currentTimeMillis();
            return true;
        }
    }

    @Override
    public void onRestart() {
        // Restart reruns the startup checks so that prompts left pending can appear.
        FragmentActivity activity = this.getCurrentActivity();
        if (activity != null) {
            this.runStartupChecks(activity);
        }

    }

    // Handles a back press; returns true when it was consumed.
    @Override
    public boolean isActive() {
        TapTargetSequence it = this.tutorialSequence;
        // A running tutorial is cancelled first. Then the view, the current BaseFragment, the nav
        // controller and the exit hint get the press in that order, and the first to return true
        // consumes it.
        if (it != null && (it != null && it.cancel())) {
            return true;
        } else if (isFragmentShowing()) {
            return true;
        } else if (isBaseFragmentShowing()) {
            return true;
        } else if (isNavigationVisible()) {
            return true;
        } else if (tryShowThrottledToast()) {
            return true;
        } else {
            // Returning false leaves the press to the caller. This happens for a second press
            // inside the 2000 ms hint window.
            return false;
        }
    }

    @Override
    public void hideLoading() {
        MainView view = (MainView) this.resolveReference();
        if (view != null) {
            view.setLoading(false);
        }

    }

    @Override
    public void scheduleAlarm(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlarmReceiver.Companion companion = AlarmReceiver.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The daily alarm is scheduled with the application context rather than the activity.
        companion.scheduleDailyAlarm(applicationContext);
    }

    public boolean isPendingRequest() {
        return this.pendingRequest;
    }

    @Override
    public void setPendingRequest(boolean pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    /**
     * Close reruns the startup checks so the next prompt can appear. Help opens the help link.
     * FullVersion reopens the dialog in full mode, which calls saveCurrentVersion again. Other
     * events are ignored.
     */
    private final void handleChangeLogEvent(ChangeLogCallBackEvents it, FragmentActivity activity) {
        switch (it) {
            case CloseClick:
                this.runStartupChecks(activity);
                break;
            case HelpClick:
                this.openHelpLink();
                break;
            case FullVersionClick:
                this.showChangeLog(activity, true);
                break;
            default:
                break;
        }

    }

    /**
     * These static accessors let the action and callback classes in this package reach a
     * presenter's private members.
     */
    public static final void dispatchChangeLogEvent(MainPresenter presenter, ChangeLogCallBackEvents it, FragmentActivity activity) {
        presenter.handleChangeLogEvent(it, activity);
    }

    public static final FragmentActivity getActivityFrom(MainPresenter presenter) {
        return presenter.getCurrentActivity();
    }

    public static final void runStartupFrom(MainPresenter presenter, Context context) {
        presenter.runStartupTasks(context);
    }

    public static final WeakReference getApplicationRefFrom(MainPresenter presenter) {
        return presenter.applicationRef;
    }

    public static final void refreshBadgesFrom(MainPresenter presenter) {
        presenter.refreshBadgeCounts();
    }

    public static final MainView getHostFrom(MainPresenter presenter) {
        return (MainView) presenter.resolveReference();
    }

    public static final WeakReference getActivityRefFrom(MainPresenter presenter) {
        return presenter.activityRef;
    }

}
