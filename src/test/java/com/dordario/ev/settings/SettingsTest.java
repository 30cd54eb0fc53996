/*
 * Drives PreferencesActivity the way a user does and checks that each choice is stored in the
 * preference singletons and also takes effect. The effects checked are a scheduled alarm, the
 * night mode, a posted notification, the buttons on a word card and a started system intent. Rows
 * are reached by their adapter position in the general or method list, so reordering those lists
 * breaks the tests. Dialogs are found as the latest shown dialog and answered through their action
 * buttons. After each action the main looper is idled so that posted work has finished before any
 * assertion.
 */
package com.dordario.ev.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.PreferencesActivity;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.widgets.evaluationButtons.EvalButtonsView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen as the drawer's Options opens it: each change is stored and takes effect. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private PreferencesActivity activity;

    @Before
    public void clearSettings() {
        // The preference models are singletons that outlive each test's Application.
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
    }

    private void open() {
        activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // setup only runs the activity to resumed; idling runs the work it posted, so the lists
        // are filled before a row is tapped.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row at position of the list listId (general, method or other). */
    private void tapRow(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        // Robolectric does no real layout pass, so the list is measured and laid out by hand; the
        // 5000-pixel height lets rows as far down as position 7 get bound view holders.
        list.layout(0, 0, 1000, 5000);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which fails
        // the test with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The switch of the general list's row at position. */
    private CheckBox generalSwitch(int position) {
        RecyclerView list = activity.findViewById(R.id.preference_general_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Each call lays the list out again, so the checkbox reflects the state bound after the
        // last change.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.preference_checkbox);
    }

    private static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting non-null first gives a clear failure when no dialog opened, instead of a null
        // being cast and used.
        assertNotNull(dialog);
        return (MaterialDialog) dialog;
    }

    private static void press(MaterialDialog dialog, WhichButton button) {
        DialogActionExtKt.getActionButton(dialog, button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the item at position of a list dialog and confirms it. */
    private static void pick(int position) {
        MaterialDialog dialog = dialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Tapping an item only selects it; the positive button then confirms the choice, which is
        // the point at which the tests expect it to be stored.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        press(dialog, WhichButton.POSITIVE);
    }

    @Test
    public void reminderTimeReschedulesTheDailyAlarm() {
        // The notification permission is granted before opening, so setting the reminder goes
        // straight to scheduling and not to a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open();
        tapRow(R.id.preference_general_recycler_view, 6);
        MaterialDialog dialog = dialog();
        TimePicker picker = (TimePicker) DialogCustomViewExtKt.getCustomView(dialog);
        picker.setHour(7);
        picker.setMinute(15);
        press(dialog, WhichButton.POSITIVE);

        assertTrue(AppSettings.instance.getReviewReminderAlarm());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(AlarmManager.class));
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone and only its hour and minute are
        // compared, so whether the alarm falls today or tomorrow does not matter.
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
    }

    @Test
    public void keepTheScreenOnTicksItsOwnRowOnceConfirmed() {
        open();
        tapRow(R.id.preference_general_recycler_view, 3);
        // This row asks for confirmation first; the setting is expected to change only after the
        // positive button.
        press(dialog(), WhichButton.POSITIVE);

        assertTrue(AppSettings.instance.isKeepScreenOnWhileReading());
        assertTrue(generalSwitch(3).isChecked());
        // "Repeat slowly", the row above it, stays as stored.
        assertFalse(AppSettings.instance.getRepeatInSlowMode());
        // Rows 2 and 3 sit next to each other, so checking row 2 catches a click or rebind that
        // ticks the wrong switch.
        assertFalse(generalSwitch(2).isChecked());
    }

    @Test
    public void themePickerStoresAndAppliesTheNightMode() {
        open();
        tapRow(R.id.preference_general_recycler_view, 0);
        // As the asserts show, position 2 of the theme list is MODE_NIGHT_YES and position 0 is
        // MODE_NIGHT_FOLLOW_SYSTEM.
        pick(2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.instance.getNightMode());
        // getDefaultNightMode is static, process-wide state, so this shows the choice was applied
        // as well as stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The first choice is "as the system": stored and applied as the same mode.
        open();
        tapRow(R.id.preference_general_recycler_view, 0);
        pick(0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppSettings.instance.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void wordsCountSwitchAsksForThePermissionThenShowsTheNotification() {
        open();
        tapRow(R.id.preference_general_recycler_view, 7);
        // Without the permission nothing is stored and the permission is asked for.
        assertFalse(AppPreferencesNonBackup.instance.isBadgeNotificationEnable());
        // No permission was granted in this test, so the switch is expected to request
        // POST_NOTIFICATIONS instead of enabling the feature.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant is delivered by calling the settings fragment's onRequestPermissionsResult
        // directly; a grant result of 0 is PackageManager.PERMISSION_GRANTED.
        activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0)
                .onRequestPermissionsResult(115, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertTrue(AppPreferencesNonBackup.instance.isBadgeNotificationEnable());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // getNotification gives null when nothing was posted under that id, so this checks that
        // the notification was actually shown.
        assertNotNull(shadowOf(notifications).getNotification(93));
    }

    @Test
    public void evaluationButtonsChosenInSettingsAreTheWordCardsButtons() {
        open();
        tapRow(R.id.preference_method_recycler_view, 3);
        MaterialDialog dialog = dialog();
        View options = DialogCustomViewExtKt.getCustomView(dialog);
        options.findViewById(R.id.linear_menu_rb).performClick();
        // Two radio choices are made in the dialog, the menu style and the number of buttons, and
        // both are applied by the single positive press.
        options.findViewById(R.id.button_4_links_rb).performClick();
        press(dialog, WhichButton.POSITIVE);
        assertEquals(EvalMenuType.LINEAR_MENU, AppSettings.instance.getEvalMenuType());

        // These extras open a word card directly, where the EvalButtonsView built from the stored
        // setting can be inspected.
        Intent word = new Intent(activity, UnitActivity.class).putExtra("book_id", 1).putExtra("unit_id", 1).putExtra("word_id", 2);
        ActivityController<UnitActivity> unit = Robolectric.buildActivity(UnitActivity.class, word).setup();
        ShadowLooper.idleMainLooper();
        // Four visible grade layouts match the four-button choice made in settings.
        assertEquals(4, visibleButtons(firstOf(unit.get().getWindow().getDecorView(), EvalButtonsView.class)));
        // Destroying the screen stops the word card activity from outliving the test.
        unit.pause().stop().destroy();
    }

    /**
     * Depth-first search that visits a view before its children, taking children in index order;
     * it returns the first match or null.
     */
    private static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The grade buttons (eval_..._layout) a word card's menu shows. */
    private static int visibleButtons(View view) {
        // An id check of > 0 skips views without an id, since View.NO_ID is -1; only each view's
        // own visibility flag is checked.
        int count = view.getId() > 0 && view.getVisibility() == View.VISIBLE
                && view.getResources().getResourceEntryName(view.getId()).matches("eval_.*_layout") ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += visibleButtons(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void clearDataOpensTheAppsSystemPage() {
        open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the toolbar item's handler as a tap would; the asserts show
        // it starts the system app-details page.
        toolbar.getMenu().performIdentifierAction(R.id.menu_setting, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI has the form "package:<name>", which is what the app-details settings
        // action reads.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
