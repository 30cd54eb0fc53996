/*
 * These Robolectric tests check the Application's start. Robolectric runs the manifest
 * Application's onCreate before each test. So the first test only reads the resulting state:
 * locale preference, database key, night mode and the daily alarm. The second test changes a
 * preference and calls onCreate again to see the words-count notification appear.
 */
package com.dordario.ev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.AlarmReceiver;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.DatabaseKeyProvider;

/** The Application named in the manifest starts, and each step of its onCreate takes effect. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsEveryStep() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EssentialEnglishWords);

        // The stored app locale must equal the JVM default language.
        assertEquals(Locale.getDefault().getLanguage(), AppPreferences.INSTANCE.getAppLocale());
        assertNotNull(DatabaseKeyProvider.getInstance().getKey());
        assertEquals(AppSettings.INSTANCE.getNightMode(), AppCompatDelegate.getDefaultNightMode());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm must be the one whose PendingIntent's saved intent targets
        // AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The alarm fires at the configured hour and repeats once a day.
        assertEquals(AppSettings.INSTANCE.getNotificationAlarmHour(), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void wordsCountNotificationFollowsItsSetting() {
        EssentialEnglishWords app = (EssentialEnglishWords) RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Before the badge setting is turned on, no notification with id 93 is posted.
        assertNull(shadowOf(notifications).getNotification(93));

        AppPreferencesNonBackup.INSTANCE.setBadgeNotificationEnable(true);
        // onCreate is called again by hand so it reads the setting just turned on.
        app.onCreate();
        assertNotNull(shadowOf(notifications).getNotification(93));
    }
}
