/*
 * Runs the offline backup flow through the UI with the BackupSteps helpers, against a BackupFolder
 * tree over a fresh temp folder. setUp clears settings, the non-backup preferences and the
 * signed-in user, and drops the process-wide database handle. Each test therefore starts with no
 * picked folder and with the card database opened anew. Backup files are named "backup-", then
 * today's date as yyyy-MM-dd, then a suffix. The suffix is the note the user typed, or AppUpdate,
 * AutoBackup or Logout for automatic backups. Every wait goes through waitFor because the file
 * work finishes off the main thread.
 */
package com.dordario.ev.backup;

import static com.dordario.ev.backup.BackupSteps.BOOKMARK;
import static com.dordario.ev.backup.BackupSteps.dao;
import static com.dordario.ev.backup.BackupSteps.dialog;
import static com.dordario.ev.backup.BackupSteps.enter;
import static com.dordario.ev.backup.BackupSteps.idle;
import static com.dordario.ev.backup.BackupSteps.openBackup;
import static com.dordario.ev.backup.BackupSteps.pickFromMenu;
import static com.dordario.ev.backup.BackupSteps.press;
import static com.dordario.ev.backup.BackupSteps.row;
import static com.dordario.ev.backup.BackupSteps.study;
import static com.dordario.ev.backup.BackupSteps.tap;
import static com.dordario.ev.backup.BackupSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.AlarmReceiver;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.settings.backup.BackupActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.UserProfile;

/** Offline backups in a folder the user picks, from the settings' Backup link. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * TemporaryFolder gives each test its own folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File folder;
    private Uri tree;

    @Before
    public void setUp() throws Exception {
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        AppSecurePreferences.INSTANCE.logout(false);
        // This runs before study() in each test, so the graded cards go into this test's freshly
        // opened database.
        BackupSteps.newProcess();
        folder = temp.newFolder();
        // install points the provider at this test's folder; tree is the URI that a folder pick
        // returns.
        tree = BackupFolder.install(folder);
    }

    /** Opens the offline backups list and waits until it has read the folder. */
    private static RecyclerView openList(Activity backup) throws InterruptedException {
        // Position 1 is the offline row, and its restore button opens the list. The wait ends when
        // the list has an adapter or when the empty view shows, so an empty folder does not time
        // out.
        tap(backup, 1, R.id.row_backup_restore_btn);
        waitFor(() -> backup.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) backup.findViewById(R.id.recyclerView)).getAdapter() != null
                || backup.findViewById(R.id.emptyView) != null && backup.findViewById(R.id.emptyView).isShown());
        return backup.findViewById(R.id.recyclerView);
    }

    @Test
    public void backupMadeAfterStudyingRestoresOnlyTheChosenParts() throws Exception {
        study();
        BackupActivity backup = openBackup();
        tap(backup, 1, R.id.row_backup_backup_btn);
        // No folder yet: the system's folder picker opens first, and the app keeps its answer.
        Intent picker = shadowOf(backup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Returning the tree URI as the picker's result is the user's folder choice. The second
        // tap then goes straight to the note dialog.
        shadowOf(backup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        idle();
        tap(backup, 1, R.id.row_backup_backup_btn);
        // The typed note becomes the file name suffix, so "words" makes the folder hold exactly
        // backup-<today>-words.
        enter("words");
        waitFor(() -> backup.getString(R.string.backup_saved).equals(ShadowToast.getTextOfLatestToast()));
        // Locale.ENGLISH keeps the digits and format of the expected name independent of the
        // device locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertArrayEquals(new String[]{"backup-" + today + "-words"}, folder.list());

        // Reset from the menu: progress and bookmarks go.
        ((Toolbar) backup.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_reset, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the reset, getBatch(1, 2) returns null and the bookmark is gone, so any grade seen
        // later must come from the restore.
        idle();
        assertNull(dao().getBatch(1, 2));
        assertFalse(dao().isBookmarked(BOOKMARK));

        // Restore the backup's cards but not its bookmarks.
        openList(backup);
        pickFromMenu(backup, 0);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) options.findViewById(R.id.dialog_reset_bookmarks_cb)).setChecked(false);
        // With the bookmarks box unchecked, the restore brings back the grade of 4 set by study()
        // but leaves the bookmark removed.
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> backup.getString(R.string.backup_restored).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, dao().getBatch(1, 2).getGrade());
        assertFalse(dao().isBookmarked(BOOKMARK));
    }

    @Test
    public void listLeavesOutOtherFilesAndRenameAndDeleteChangeIt() throws Exception {
        study();
        // Copies the live card database under a backup-style name and adds notes.txt. The list
        // must show only the copy.
        Files.copy(RuntimeEnvironment.getApplication().getDatabasePath("cards_db").toPath(), new File(folder, "backup-2026-01-01-old").toPath());
        Files.write(new File(folder, "notes.txt").toPath(), "not a backup".getBytes());
        // Setting the location directly means no picker opens.
        AppPreferencesNonBackup.instance.setAppBackupLocation(tree.toString());
        BackupActivity backup = openBackup();

        RecyclerView list = openList(backup);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("backup-2026-01-01-old", ((TextView) row(backup, R.id.recyclerView, 0).findViewById(R.id.backup_list_row_text)).getText().toString());

        // Item 1 is rename. The file becomes backup-2026-01-01-mine, while the row shows only the
        // typed part, "mine".
        pickFromMenu(backup, 1);
        enter("mine");
        assertTrue(new File(folder, "backup-2026-01-01-mine").exists());
        assertEquals("mine", ((TextView) row(backup, R.id.recyclerView, 0).findViewById(R.id.backup_list_row_text)).getText().toString());

        // Item 2 is delete. Confirming it removes only the backup file, leaves notes.txt and
        // empties the list, so the empty view shows.
        pickFromMenu(backup, 2);
        press(dialog());
        assertArrayEquals(new String[]{"notes.txt"}, folder.list());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(backup.findViewById(R.id.emptyView).isShown());
    }

    @Test
    public void automaticBackupsOnUpdateOnThePickedDayAndAtLogout() throws Exception {
        study();
        AppPreferencesNonBackup.instance.setAppBackupLocation(tree.toString());
        UserProfile user = new UserProfile();
        user.setId("auto1");
        user.setToken("tauto1");
        AppSecurePreferences.INSTANCE.setUserInfo(user);
        String today = "backup-" + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

        // The first start after an update: the installed version is newer than the one the app saw.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 121;
        // The package's versionCode is raised to 121 before MainActivity starts, so the start sees
        // a newer installed version and writes the -AppUpdate backup.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> new File(folder, today + "-AppUpdate").length() > 0);

        // The daily alarm backs up on the days picked in the backup screen (Saturday first).
        BackupActivity backup = openBackup();
        int[] days = {R.id.row_backup_auto_saturday, R.id.row_backup_auto_sunday, R.id.row_backup_auto_monday,
                R.id.row_backup_auto_tuesday, R.id.row_backup_auto_wednesday, R.id.row_backup_auto_thursday, R.id.row_backup_auto_friday};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and % 7 maps Saturday to 0 and Sunday
        // to 1, matching the Saturday-first array. For example, Wednesday is 4, and days[4] is the
        // Wednesday button.
        int todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
        View todayButton = row(backup, R.id.backup_recycler_view, 1).findViewById(days[todayIndex]).findViewById(R.id.widget_toggle_card);
        // If today is already picked, the click turns it off, so the first alarm runs with today
        // unpicked and must write no -AutoBackup file.
        if (AppSettings.instance.getBackUpDays().get(todayIndex)) {
            todayButton.performClick();
        }
        main.sendBroadcast(new Intent(main, AlarmReceiver.class));
        idle();
        assertFalse(new File(folder, today + "-AutoBackup").exists());
        // The second click picks today, so the next alarm must write today's -AutoBackup file.
        todayButton.performClick();
        main.sendBroadcast(new Intent(main, AlarmReceiver.class));
        waitFor(() -> new File(folder, today + "-AutoBackup").length() > 0);

        // Logging out from the profile tab.
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.menu_profile);
        idle();
        main.findViewById(R.id.profile_log_out_button).performClick();
        idle();
        // Confirming the logout dialog must write the -Logout backup for the user stored earlier.
        press(dialog());
        waitFor(() -> new File(folder, today + "-Logout").length() > 0);
    }
}
