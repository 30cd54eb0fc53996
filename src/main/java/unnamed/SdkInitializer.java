/*
 * Runs a background setup that queries fetched app settings and records the returned app id. After
 * that, activity resumes report to EventTracker. Each entry point does nothing while CrashGuard
 * marks this class as crashing, and passes any Throwable to CrashGuard.handleCrash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.facebook.internal.FetchedAppSettingsManager;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    private static final String TAG = SdkInitializer.class.getCanonicalName();
    /**
     * Volatile because the executor thread writes it and onActivityResumed reads it on another
     * thread.
     */
    private static volatile boolean initialized = false;

    private SdkInitializer() {
    }

    public static final void initialize() {
        if (CrashGuard.isCrashing(SdkInitializer.class)) {
            return;
        }
        try {
            try {
                // Setup runs off the calling thread; an exception while submitting it is logged
                // rather than sent to CrashGuard.
                ExecutorsHolder.getExecutor().execute(() -> setupOnBackground());
            } catch (Exception e) {
                LogHelper logHelper = LogHelper.INSTANCE;
                LogHelper.logError(TAG, e);
            }
        } catch (Throwable th) {
            CrashGuard.handleCrash(th, SdkInitializer.class);
        }
    }

    private static final void setupOnBackground() {
        if (!CrashGuard.isCrashing(SdkInitializer.class)) {
            try {
                Context context = ExecutorsHolder.getApplicationContext();
                // When auto-initialisation is disabled, initialized stays false and resumes are
                // never tracked.
                if (!AutoInitChecker.Companion.isInitDisabled(context)) {
                    INSTANCE.fetchSettings();
                    // Set even when fetchSettings failed, because that method catches its errors
                    // without rethrowing.
                    initialized = true;
                }
            } catch (Throwable th) {
                CrashGuard.handleCrash(th, SdkInitializer.class);
            }
        }
    }

    public static final void onActivityResumed(Activity activity) {
        if (!CrashGuard.isCrashing(SdkInitializer.class)) {
            try {
                Intrinsics.checkNotNullParameter(activity, "activity");
                try {
                    // Needs finished setup and at least one stored source; exceptions from
                    // tracking are ignored.
                    if (initialized && !AppIdStore.store.getSources().isEmpty()) {
                        EventTracker.tracker.trackResume(activity);
                    }
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                CrashGuard.handleCrash(th, SdkInitializer.class);
            }
        }
    }

    private final void fetchSettings() {
        if (!CrashGuard.isCrashing(this)) {
            try {
                FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
                FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(ExecutorsHolder.getApplicationId(), false);
                if (settings != null) {
                    String appId = settings.getAppId();
                    if (appId != null) {
                        AppIdStore.store.addSource(appId);
                    }
                }
            } catch (Throwable th) {
                CrashGuard.handleCrash(th, this);
            }
        }
    }
}
