package unnamed;

import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManagerInitializer;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the app's recurring background work: one unique daily WorkManager job (DailyWork) that
 * re-arms the daily alarm (review reminder, badge and words-count notification refresh, automatic
 * backup; see AlarmReceiver). An already enqueued job is kept. Nothing is scheduled without a context.
 * WorkManager comes from androidx.startup: the one the manifest's InitializationProvider made at process
 * start, or made now where no provider ran (Robolectric creates none).
 */
public final class WorkScheduler {

    /** The unique name of the daily job. */
    public static final String DAILY_WORK = "daily-alarm";

    private WorkScheduler() {
    }

    public static void enqueue(Context context) {
        if (context != null) {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyWork.class, 1, TimeUnit.DAYS).build();
            AppInitializer.getInstance(context.getApplicationContext())
                    .initializeComponent(WorkManagerInitializer.class)
                    .enqueueUniquePeriodicWork(DAILY_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
        }
    }
}
