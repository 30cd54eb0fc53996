package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dordario.ev.view.main.AlarmReceiver;

/**
 * The daily WorkManager job that WorkScheduler enqueues: re-arms the daily alarm (review reminder,
 * badge and words-count notification refresh, automatic backup; see AlarmReceiver), so it stays set
 * even when the system has dropped it.
 */
public final class DailyWork extends Worker {

    public DailyWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        AlarmReceiver.Companion.scheduleDailyAlarm(getApplicationContext());
        return Result.success();
    }
}
