package com.dordario.ev.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.settings.PreferencesActivity;
import com.dordario.ev.view.settings.backup.BackupActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.AppDatabase;
import unnamed.Bookmark;
import unnamed.LearningData;
import unnamed.PerfEventDao;

/** A user's steps on the backup screens, and the study data they back up. */
final class BackupSteps {
    private BackupSteps() {
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main thread's work until done holds (files and the server answer on other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Settings, then its Backup link (the first row of the "other" list). */
    static BackupActivity openBackup() {
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        idle();
        row(settings, R.id.preference_other_recycler_view, 0).performClick();
        idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BackupActivity.class.getName(), intent.getComponent().getClassName());
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, intent).setup().get();
        idle();
        return backup;
    }

    /** Taps a button (backup or restore) of the online (0) or offline (1) row. */
    static void tap(Activity backup, int position, int buttonId) {
        row(backup, R.id.backup_recycler_view, position).findViewById(buttonId).findViewById(R.id.widget_button_card).performClick();
        idle();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void press(MaterialDialog dialog) {
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
    }

    /** Types text in the open text dialog (note, new name) and confirms it. */
    static void enter(String text) {
        MaterialDialog dialog = dialog();
        ((EditText) DialogCustomViewExtKt.getCustomView(dialog)).setText(text);
        press(dialog);
    }

    /** Opens the menu of a backup in the offline list and picks restore (0), rename (1) or delete (2). */
    static void pickFromMenu(Activity backup, int item) {
        row(backup, R.id.recyclerView, 0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, item, item);
        idle();
    }

    /**
     * As in a new process: the card database (which AppDatabase keeps open for the process) opens
     * afresh in this test's data folder, where the app's backups read it.
     */
    static void newProcess() throws ReflectiveOperationException {
        Field open = AppDatabase.class.getDeclaredField("database");
        open.setAccessible(true);
        open.set(null, null);
    }

    static PerfEventDao dao() {
        return AppDatabase.getDao(RuntimeEnvironment.getApplication());
    }

    static final Bookmark BOOKMARK = new Bookmark(5, 1, 1);

    /** Words graded in book 1 and a bookmark, as studying leaves them. */
    static void study() {
        for (int word = 1; word <= 3; word++) {
            LearningData card = new LearningData(word, 1);
            card.setGrade(4);
            dao().saveBatch(card);
        }
        dao().removeEvent(BOOKMARK);
    }
}
