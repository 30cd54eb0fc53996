package com.dordario.ev;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.multidex.MultiDexApplication;

import com.dordario.ev.util.fonts.AppFontIcons;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.AlarmReceiver;
import com.google.android.gms.ads.MobileAds;
import com.mikepenz.iconics.Iconics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.chibatching.kotpref.Kotpref;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.BackupUris;
import unnamed.ContextExtensionsKt;
import unnamed.CrashReporter;
import unnamed.DatabaseKeyProvider;
import unnamed.DownloadTaskAdapter;
import unnamed.EncryptionKeys;
import unnamed.FontConfig;
import unnamed.Logger2;
import unnamed.NotificationHelper;
import unnamed.PreferenceMigrator;

/**
 * Application class; initializes app-wide components when the process starts.
 */
public final class EssentialEnglishWords extends MultiDexApplication {
    /**
     * Sets the bundled font resource as the default typeface, if it can be loaded.
     */
    private void initFont() {
        try {
            final Typeface font = ResourcesCompat.getFont(this, R.font.roboto_regular);
            // A null font leaves the default typeface unchanged.
            if (font != null) {
                FontConfig.Companion.getBuilder().setDefaultTypeface(font).apply();
            }
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * If storage access is granted and the backup directory exists, deletes it in the background.
     */
    private void deleteCachedFiles() {
        try {
            // Without storage permission the backup directory is left untouched.
            if (ContextExtensionsKt.hasStoragePermission(this)) {
                final File file = AppUtils.toFile(BackupUris.getBackupDirectory());
                // The task is only started when there is a directory to delete.
                if (file.exists()) {
                    Completable.fromCallable(new DeleteFileTask(file)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                }
            }
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Returns the signed-in user's id, or a default identifier when no user is signed in.
     *
     * @return The identifier string.
     */
    private String getCrashlyticsUserId() {
        final String defKey = EncryptionKeys.getDefaultKey(this);
        final AppSecurePreferences securePreferences = AppSecurePreferences.INSTANCE;
        if (securePreferences.isLoggedIn()) {
            // The default key is fetched either way but returned only when no user is signed in.
            return securePreferences.getUserInfo().getUserId();
        }
        return defKey;
    }

    /**
     * Schedules the alarm handled by {@link AlarmReceiver}.
     */
    private void scheduleAlarm() {
        try {
            AlarmReceiver.Companion.scheduleDailyAlarm(this);
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Passes the user identifier to Firebase Crashlytics.
     */
    private void initCrashlytics() {
        try {
            final String userID = getCrashlyticsUserId();
            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(userID);
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Applies the night mode stored in the user settings.
     */
    private void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppSettings.INSTANCE.getNightMode());
    }

    /**
     * Gives WebView a per-process data directory outside the main process and initializes the Google Mobile Ads SDK.
     */
    private void initWebViewAndAds() {
        // Application.getProcessName exists only from API 28, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            final String processName = Application.getProcessName();
            final String packageName = getPackageName();
            if (!Objects.equals(packageName, processName)) {
                // Processes other than the main one get their own WebView data directory, named by
                // process, because Android P and later forbid sharing one across processes. This
                // must happen before that process creates any WebView.
                android.webkit.WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this);
    }

    /**
     * In debug builds, installs the debug logger and turns off analytics and crash collection.
     */
    private void initAnalytics() {
        // Release builds skip this block and leave analytics and crash collection as configured.
        if (AppUtils.isDebugMode()) {
            try {
                final Logger2.Builder builder = new Logger2.Builder();
                Logger2.init(builder);
                final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);

                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            } catch (final Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    /**
     * Initializes core application components.
     */
    private void initCoreComponents() {
        try {
            DownloadTaskAdapter.companion.initialize(this);
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Initializes the application dependencies.
     */
    private void initDependencies() {
        Kotpref.INSTANCE.init(this);
    }

    /**
     * Initializes icon fonts and registers the app's icon font.
     */
    private void initFontIcons() {
        try {
            Iconics.init(this);
            Iconics.registerFont(new AppFontIcons());
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Saves the current system language to the preferences.
     */
    private void saveDeviceLanguage() {
        // Overwrites any stored value on every process start, e.g. "de" for a German system
        // locale.
        AppPreferences.INSTANCE.setAppLocale(Locale.getDefault().getLanguage());
    }

    /**
     * Loads the SQLCipher libraries and initializes the database provider.
     */
    private void initDatabase() {
        try {
            SQLiteDatabase.loadLibs(this);
            DatabaseKeyProvider.INSTANCE.init(this);
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Migrates and initializes the preferences.
     */
    private void initPreferences() {
        try {
            PreferenceMigrator.INSTANCE.migrate(this);
            AppPreferences.INSTANCE.onFirstRun(this);
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    /**
     * Checks whether the application is in debuggable mode; the result is not used.
     */
    private void checkDebuggable() {
        final boolean isDebugMode = AppUtils.isDebugMode();
    }

    /**
     * Cancels the service notification where it is not supported, otherwise shows it if the user enabled it.
     */
    private void rescheduleReminders() {
        try {
            if (!AppUtils.isOreoOrAbove()) {
                // Below Oreo the stored setting is forced off, even if the user had turned it on.
                AppPreferencesNonBackup.INSTANCE.setBadgeNotificationEnable(false);
                // A failed cancel is logged here and does not undo the setting change above.
                try {
                    NotificationHelper.INSTANCE.cancelServiceNotification(this);
                } catch (final Exception ex) {
                    AppUtils.logErrorDefault(ex, false, false, 2, null);
                }
            } else if (AppPreferencesNonBackup.INSTANCE.isBadgeNotificationEnable()) {
                NotificationHelper.INSTANCE.showServiceNotification(this, -1);
            }
        } catch (final Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the crash reporter is set up before any of
        // the init steps there can fail.
        CrashReporter.INSTANCE.initAcra(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the stored language current when the system locale changes while the process runs;
        // only the language code is kept, e.g. "en" for en_US.
        AppPreferences.INSTANCE.setAppLocale(newConfig.locale.getLanguage());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Most steps below catch and log their own exceptions, so one failure does not stop the
        // others. initDependencies, saveDeviceLanguage and applyNightMode have no catch, so an
        // exception there ends onCreate early.
        initDependencies();

        initPreferences();

        saveDeviceLanguage();
        initDatabase();

        initAnalytics();

        checkDebuggable();

        initWebViewAndAds();

        initCrashlytics();

        initFont();

        initCoreComponents();

        initFontIcons();

        scheduleAlarm();

        rescheduleReminders();

        deleteCachedFiles();

        applyNightMode();

        CrashReporter.INSTANCE.attach(this);
    }
}
