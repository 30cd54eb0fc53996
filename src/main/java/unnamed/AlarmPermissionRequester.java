package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The review reminder row of the settings: picks the time of the daily reminder and turns it on
 * (Save) or off. After Save, onSchedule re-arms the daily alarm; when notifications are not
 * allowed yet, onAskPermission asks the screen for them and the answer comes back to onResult.
 */
public final class AlarmPermissionRequester {
    private boolean waitingForPermission;

    public void request(Activity activity, Function0<Unit> onSchedule, Function0<Unit> onAskPermission) {
        AppSettings settings = AppSettings.instance;
        TimePicker picker = new TimePicker(activity);
        picker.setIs24HourView(DateFormat.is24HourFormat(activity));
        picker.setHour(settings.getNotificationAlarmHour());
        picker.setMinute(settings.getNotificationAlarmMinute());
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.title(R.string.settings_reminder_title, null);
        DialogCustomViewExtKt.customView(dialog, null, picker, true, false, false, false);
        dialog.positiveButton(R.string.button_save, null, it -> {
            settings.setNotificationAlarmHour(picker.getHour());
            settings.setNotificationAlarmMinute(picker.getMinute());
            settings.setReviewReminderAlarm(true);
            onSchedule.invoke();
            if (Build.VERSION.SDK_INT >= 33
                    && !ContextExtensionsKt.hasPermission(activity, "android.permission.POST_NOTIFICATIONS")) {
                waitingForPermission = true;
                onAskPermission.invoke();
            }
            return Unit.INSTANCE;
        });
        dialog.negativeButton(R.string.settings_reminder_off, null, it -> {
            settings.setReviewReminderAlarm(false);
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    /** The notification permission's answer: refused, the reminder (which could not show) is turned off. */
    public void onResult(boolean granted) {
        if (waitingForPermission && !granted) {
            AppSettings.instance.setReviewReminderAlarm(false);
        }
        waitingForPermission = false;
    }
}
