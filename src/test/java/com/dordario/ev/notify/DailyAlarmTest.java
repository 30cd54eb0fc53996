/*
 * Checks that an ACTION_TIMEZONE_CHANGED broadcast schedules the daily alarm at the configured
 * hour in the new zone without posting a reminder. One card is stored as due since a day ago, the
 * default time zone is switched by hand, and the test reads the next alarm from the AlarmManager
 * shadow and the notification from the NotificationManager shadow. The default zone is
 * process-wide, so it is saved in a field and restored after the test.
 */
package com.dordario.ev.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dordario.ev.util.preferences.AppSettings;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabase;
import unnamed.CardDatabase;
import unnamed.LearningData;

/** The daily alarm (AlarmReceiver) after a change of time zone. */
@RunWith(RobolectricTestRunner.class)
public class DailyAlarmTest {
    /**
     * Captured when the test instance is built, before the test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aNewTimeZoneReArmsTheAlarmAtTheSetHourWithoutAReminder() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.instance.clear();
        CardDatabase cards = AppDatabase.Companion.getInstance(app);
        LearningData due = new LearningData(1, 1);
        due.setAcqReps(1);
        due.setLastLearnDate(System.currentTimeMillis() - 86_400_000L);
        due.setNextLearnDate(System.currentTimeMillis() - 86_400_000L);
        cards.saveBatch(due);

        // GMT+05:00 unless the current raw offset already is five hours, then GMT-03:00, so the
        // broadcast reports a different zone.
        TimeZone.setDefault(TimeZone.getTimeZone(zone.getRawOffset() == 5 * 3_600_000 ? "GMT-03:00" : "GMT+05:00"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        ShadowLooper.idleMainLooper();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Calendar.getInstance uses the new default zone, so HOUR_OF_DAY is the local hour there.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals(AppSettings.instance.getNotificationAlarmHour(), at.get(Calendar.HOUR_OF_DAY));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A card is due, yet no notification with id 91 may exist: re-arming the alarm alone must
        // not post the reminder.
        assertNull(shadowOf(notifications).getNotification(91));
    }
}
