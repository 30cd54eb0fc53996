/*
 * Tests the database update screen, which downloads a level from the download server and imports
 * it only for a signed-in buyer. Each test signs in through StandInDevice with some books bought,
 * opens the screen and refreshes its list. It then taps a level and confirms in the dialog.
 * Outcomes are read from the latest toast, the imported word, or the count of /dl/update requests.
 */
package com.dordario.ev.downloads;

import static com.dordario.ev.downloads.StandInDevice.idle;
import static com.dordario.ev.downloads.StandInDevice.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WordDatabase;

/** Database update: a level (book) downloaded from the server and imported, behind login and purchase. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpdateTest {
    private StandInDevice device;

    @Before
    public void setUp() throws Exception {
        device = new StandInDevice();
    }

    /** Opens the screen as Settings and the Learn tab do, and checks the server for updates (cv). */
    private UpdateDatabaseActivity open() throws Exception {
        UpdateDatabaseActivity activity = Robolectric.buildActivity(UpdateDatabaseActivity.class,
                new Intent(device.app, UpdateDatabaseActivity.class)).setup().get();
        // Toasts are reset first so a refreshed toast from before cannot end the wait early.
        ShadowToast.reset();
        // Clicking the message view starts the refresh; the wait ends when the list-refreshed
        // toast shows.
        activity.findViewById(R.id.message_view).performClick();
        waitFor(() -> activity.getString(R.string.database_update_list_refreshed).equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /** Taps level (book) and confirms the update. */
    private void update(UpdateDatabaseActivity activity, int level) {
        RecyclerView list = activity.findViewById(R.id.view_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Rows are zero-based, so level 3 is the row at position 2.
        list.findViewHolderForAdapterPosition(level - 1).itemView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download starts only once the dialog's positive button is clicked.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        idle();
    }

    @Test
    public void purchasedLevelIsDownloadedAndImported() throws Exception {
        // Book 3's update file carries quasar, expected at id 1201 (2 * 600 + 1), the first word
        // of the third book.
        device.server.files().putUpdate(3, BooksDownloadTest.bookDatabase(3, "quasar"));
        device.signIn(3);
        UpdateDatabaseActivity activity = open();
        update(activity, 3);
        waitFor(() -> activity.getString(R.string.database_update_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("quasar", WordDatabase.companion.getWord(activity, 2 * 600 + 1).getWord());
    }

    @Test
    public void levelIsRefusedUnpaid() throws Exception {
        device.signIn(2);
        // Only book 2 is bought and level 1 is tapped; the locked toast and an unchanged
        // /dl/update count show no download was requested.
        int downloads = device.served("/dl/update");
        UpdateDatabaseActivity activity = open();
        update(activity, 1);
        assertEquals(activity.getString(R.string.content_locked_buy), ShadowToast.getTextOfLatestToast());
        assertEquals(downloads, device.served("/dl/update"));
    }

    @Test
    public void failedDownloadShowsTheServersMessage() throws Exception {
        // Book 5 is bought but no update file is put on the server for it, so the toast must show
        // the server's own error text.
        device.signIn(5);
        UpdateDatabaseActivity activity = open();
        update(activity, 5);
        waitFor(() -> "This book is not available for download yet.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
