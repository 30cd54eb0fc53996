/*
 * Keeps the daily review reminder going: every broadcast first refreshes the launcher badge and
 * the optional service notification with the card count. Boot, clock and unlock actions only
 * re-arm the repeating alarm through scheduleDailyAlarm. Any other intent, such as the alarm's
 * own, may post the reminder and start an offline auto backup on an io thread. Calling
 * scheduleDailyAlarm again replaces the earlier alarm.
 */
package com.dordario.ev.view.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dordario.ev.util.preferences.AppPreferencesNonBackup
import com.dordario.ev.util.preferences.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import me.leolin.shortcutbadger.ShortcutBadger
import unnamed.AppUtils
import unnamed.NotificationHelper
import unnamed.getDefaultCardCount
import unnamed.logError

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val cardCount: Int = context.getDefaultCardCount()
            refresh(context, cardCount)
            // The alarm's own PendingIntent has no action, so its null action passes every check
            // here.
            if (intent.action != Intent.ACTION_BOOT_COMPLETED &&
                intent.action != Intent.ACTION_LOCKED_BOOT_COMPLETED &&
                // A changed clock or time zone moves the reminder's hour: re-armed like boot.
                intent.action != Intent.ACTION_TIME_CHANGED &&
                intent.action != Intent.ACTION_TIMEZONE_CHANGED &&
                intent.action != Intent.ACTION_USER_PRESENT
            ) {
                // No reminder is shown with zero cards, even when the setting is on.
                if (cardCount != 0 && AppSettings.instance.reviewReminderAlarm) {
                    NotificationHelper.showReviewAlarm(context.applicationContext, cardCount)
                }
                if (AppSettings.instance.autoBackupOffline) {
                    val calendar: Calendar = Calendar.getInstance()
                    val dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); backUpDays starts on
                    // Saturday, as the backup screen's day picker shows it (Saturday 0, Friday 6).
                    val isBackupDayEnable: Boolean = AppSettings.instance.backUpDays[dayOfWeek % 7]
                    if (isBackupDayEnable) {
                        Completable.fromCallable(AutoBackupCallable(context))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    }
                }
            } else {
                // Boot and unlock events only re-arm the daily alarm
                scheduleDailyAlarm(context)
            }
        } catch (e: Exception) {
            // Exceptions, even those from the badge refresh, are logged and kept from escaping
            // onReceive.
            e.logError(true)
        }
    }

    private fun refresh(context: Context, cardCount: Int) {
        ShortcutBadger.applyCount(context, cardCount)
        if (AppPreferencesNonBackup.instance.isBadgeNotificationEnable) {
            NotificationHelper.showServiceNotification(context, cardCount)
        }
    }

    companion object {
        fun scheduleDailyAlarm(ctx: Context) {
            val alarmManager: AlarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The fixed request code 26 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // every call, so AlarmManager replaces the previous alarm instead of adding another.
            val reviewAlarm: PendingIntent =
                PendingIntent.getBroadcast(
                    ctx,
                    26,
                    Intent(ctx, AlarmReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val newCalendar: Calendar = Calendar.getInstance()
            newCalendar.set(Calendar.HOUR_OF_DAY, AppSettings.instance.notificationAlarmHour)
            newCalendar.set(Calendar.MINUTE, AppSettings.instance.notificationAlarmMinute)
            newCalendar.set(Calendar.SECOND, 0)

            val currentCalendar: Calendar = Calendar.getInstance()
            // If the chosen time has already passed today, the first alarm moves to tomorrow: with
            // 9:30 set and the time now 10:15, it fires tomorrow at 9:30.
            if (currentCalendar.after(newCalendar)) {
                newCalendar.add(Calendar.DATE, 1)
            }
            // An RTC alarm does not wake the device and is delivered when it next wakes; it
            // repeats every AppUtils.getMillisPerDay() milliseconds from the first trigger.
            alarmManager.setRepeating(
                AlarmManager.RTC,
                newCalendar.timeInMillis,
                AppUtils.getMillisPerDay().toLong(),
                reviewAlarm,
            )
        }
    }
}
