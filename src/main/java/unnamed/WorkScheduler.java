package unnamed;

import android.content.Context;

import com.dordario.ev.view.main.AlarmReceiver;

/**
 * Schedules the app's recurring background work: the daily alarm (review reminder, badge and
 * words-count notification refresh, automatic backup; see AlarmReceiver). Nothing is scheduled
 * without a context.
 */
public final class WorkScheduler {

    private WorkScheduler() {
    }

    public static void enqueue(Context context) {
        if (context != null) {
            AlarmReceiver.Companion.scheduleDailyAlarm(context.getApplicationContext());
        }
    }
}
