/*
 * Covers the Downloads screen for sound and picture packs together with DownloadsService.
 * openDownloads starts MainActivity, waits for the purchase sync, and clicks the drawer's
 * Downloads entry. It creates the service once per test, registers it for binding, then builds
 * DownloadsActivity from the captured intent and lays out its list. Tests put zip packs on the
 * server, some stalled halfway so a download can be caught in progress. They tap rows, wait on the
 * row's state label, and check the files on disk, the notification and whether the service
 * stopped. The list, service and screen fields are shared, so openDownloads must run before any
 * row helper.
 */
package com.dordario.ev.downloads;

import static com.dordario.ev.downloads.StandInDevice.idle;
import static com.dordario.ev.downloads.StandInDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.view.downloads.DownloadsActivity;
import com.dordario.ev.view.downloads.service.DownloadManager;
import com.dordario.ev.view.downloads.service.DownloadsService;
import com.dordario.ev.view.main.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;
import unnamed.BackupUris;

/** Sound and picture packs: the drawer's Downloads screen with its download service. */
@RunWith(RobolectricTestRunner.class)
public class PackDownloadTest {
    private StandInDevice device;
    /**
     * The list the row helpers read; openDownloads sets it to the sounds tab, and a test may point
     * it at the pictures tab's list.
     */
    private RecyclerView list;
    /**
     * Made by the first openDownloads of a test and reused when the screen is opened again, so
     * both screens bind to one service.
     */
    private DownloadsService service;
    /**
     * Controller of the latest screen, kept so a test can drive it through pause, stop and
     * destroy.
     */
    private ActivityController<DownloadsActivity> screen;

    @Before
    public void setUp() throws Exception {
        device = new StandInDevice();
    }

    /** Starts the app, waits for its server sync (purchases), and opens Downloads from the drawer. */
    private DownloadsActivity openDownloads() throws Exception {
        int synced = device.served("/api/cv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both a new sync request and stored purchase items, so the rows show their
        // bought state when the screen opens.
        waitFor(() -> device.served("/api/cv") > synced && !unnamed.InfoStore.INSTANCE.getStoredItems(device.app).isEmpty());
        // The drawer entry is found by its visible text; the activity it starts is captured as an
        // intent rather than launched.
        click(main.getWindow().getDecorView(), main.getString(R.string.downloads));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), intent.getComponent().getClassName());
        // The service the screen binds to (Robolectric does not bind services by itself). A screen
        // opened again binds to the same one: the first screen's binding keeps it running.
        if (service == null) {
            service = Robolectric.buildService(DownloadsService.class).create().get();
        }
        // Registers the service's binder so the screen's bindService connects to this instance.
        shadowOf(device.app).setComponentNameAndServiceForBindService(
                new ComponentName(device.app, DownloadsService.class), service.onBind(intent));
        screen = Robolectric.buildActivity(DownloadsActivity.class, intent).setup();
        DownloadsActivity activity = screen.get();
        idle();
        list = activity.findViewById(R.id.downloads_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return activity;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; it then climbs to the
     * first view, itself or an ancestor, with a click listener and returns that click's result. A
     * match with no clickable ancestor yields false and the search goes on to later children.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The state label of the sounds row of book (1 to 6). */
    private String rowLabel(int book) {
        // Laid out on every call because the waits poll this as states change; the row position is
        // book minus one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View row = list.findViewHolderForAdapterPosition(book - 1).itemView;
        return ((TextView) row.findViewById(R.id.row_download_book_title)).getText().toString();
    }

    /** The size text of the sounds row of book (1 to 6). */
    private String subTitle(int book) {
        // Relies on a layout already done, as by openDownloads or rowLabel.
        View row = list.findViewHolderForAdapterPosition(book - 1).itemView;
        return ((TextView) row.findViewById(R.id.row_download_sub_title_text)).getText().toString();
    }

    /** Serves the book's sound pack, holding back its second half until released. */
    private void stallHalfway(int book) throws Exception {
        byte[] pack = StandInDevice.pack(book, false);
        device.server.files().putFile("sounds/" + book + ".zip", pack);
        // For a 1000-byte pack, the first 500 bytes are served and the rest waits until release is
        // called with this same path.
        device.server.files().stallAfter("sounds/" + book + ".zip", pack.length / 2);
    }

    private void tapRow(int book) {
        list.findViewHolderForAdapterPosition(book - 1).itemView.performClick();
        idle();
    }

    @Test
    public void soundPackDownloadsAndUnzipsWhereTheWordCardsLook() throws Exception {
        device.server.files().putFile("sounds/2.zip", StandInDevice.pack(2, false));
        device.signIn(1, 2, 3, 4, 5, 6);
        DownloadsActivity activity = openDownloads();
        // The idle row shows the size of the book's sound pack.
        waitFor(() -> subTitle(2).startsWith("0/630 "));
        // The full text is 0/630 and book 2's formatted pack size, read from getSoundSizes at
        // index 1, so book 1 sits at index 0.
        assertEquals("0/630 " + AppUtils.formatFileSize(DownloadManager.getSoundSizes()[1]), subTitle(2));
        tapRow(2);
        waitFor(() -> rowLabel(2).equals(activity.getString(R.string.download_state_finished)));
        // Checks one file in the book's sounds folder and another path from SoundFileResolver.
        assertTrue(new File(BackupUris.INSTANCE.getSoundsFolder(2), "2_3_6.ogg").exists());
        assertTrue(new File(unnamed.SoundFileResolver.INSTANCE.getPath(2, "2_30.ogg")).exists());
        // The progress notification (1001) ends as "finished" and opens this screen.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals(activity.getString(R.string.download_state_finished), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DownloadsActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Nothing downloads any more: closing the screen unbinds and stops the service.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void closingTheScreenMidDownloadKeepsTheServiceAndThePackFinishes() throws Exception {
        // Book 5's pack stalls so the download is still running when the screen is destroyed.
        stallHalfway(5);
        device.signIn(1, 2, 3, 4, 5, 6);
        DownloadsActivity activity = openDownloads();
        tapRow(5);
        waitFor(() -> rowLabel(5).equals(activity.getString(R.string.download_state_downloading)));
        screen.pause().stop().destroy();
        // Only the screen's binding keeps the (never started) service: it stays bound and running.
        assertTrue(shadowOf(device.app).getUnboundServiceConnections().isEmpty());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Releasing the rest lets the download finish with no screen open; the unit's sound file
        // appearing proves the pack was unzipped.
        device.server.files().release("sounds/5.zip");
        waitFor(() -> new File(BackupUris.INSTANCE.getSoundsFolder(5), "5_30.ogg").exists());
    }

    @Test
    public void aPackDownloadedAfterAnotherShowsItsOwnProgressAndEnd() throws Exception {
        device.server.files().putFile("sounds/3.zip", StandInDevice.pack(3, false));
        // Book 3 downloads fully while book 6 stalls, so the second screen can be caught showing
        // book 6 as downloading before it finishes.
        stallHalfway(6);
        device.signIn(1, 2, 3, 4, 5, 6);
        DownloadsActivity first = openDownloads();
        tapRow(3);
        waitFor(() -> rowLabel(3).equals(first.getString(R.string.download_state_finished)));
        // Downloads opened again from the drawer: the next pack shows its own states there.
        DownloadsActivity activity = openDownloads();
        tapRow(6);
        waitFor(() -> rowLabel(6).equals(activity.getString(R.string.download_state_downloading)));
        device.server.files().release("sounds/6.zip");
        waitFor(() -> rowLabel(6).equals(activity.getString(R.string.download_state_finished)));
    }

    @Test
    public void packOfABookNotPurchasedIsLocked() throws Exception {
        device.server.files().putFile("sounds/4.zip", StandInDevice.pack(4, false));
        // Every book except 4 is bought.
        device.signIn(1, 2, 3, 5, 6);
        int downloads = device.served("/dl/sounds/4.zip");
        DownloadsActivity activity = openDownloads();
        tapRow(4);
        assertEquals(activity.getString(R.string.download_state_locked), rowLabel(4));
        // The /dl/sounds/4.zip count is unchanged, so the locked row never requested the file.
        assertEquals(downloads, device.served("/dl/sounds/4.zip"));
    }

    @Test
    public void pauseKeepsThePartialDownloadAndResumes() throws Exception {
        stallHalfway(1);
        device.signIn(1, 2, 3, 4, 5, 6);
        DownloadsActivity activity = openDownloads();
        // The archive path at index 0, which book 1's download fills in this test, as the length
        // check below shows.
        File archive = new File(BackupUris.INSTANCE.getDownloadPath(0));
        tapRow(1);
        // Also waits for bytes on disk, so the pause below comes after part of the pack was
        // written.
        waitFor(() -> rowLabel(1).equals(activity.getString(R.string.download_state_downloading)) && archive.length() > 0);
        // A second tap on the downloading row stops it, and the partial archive must remain for
        // the resume.
        tapRow(1);
        waitFor(() -> rowLabel(1).equals(activity.getString(R.string.download_state_stopped_label)));
        assertTrue(archive.exists());
        // Released before resuming so the third tap can fetch the remainder and install it.
        device.server.files().release("sounds/1.zip");
        tapRow(1);
        waitFor(() -> rowLabel(1).equals(activity.getString(R.string.download_state_finished)));
        assertTrue(new File(BackupUris.INSTANCE.getSoundsFolder(1), "1_1_1.ogg").exists());
    }

    @Test
    public void brokenPictureArchiveShowsTheUnzipError() throws Exception {
        // The picture pack is plain text bytes, so the download succeeds and the unzip fails.
        device.server.files().putFile("pictures/3.zip", "not an archive".getBytes("UTF-8"));
        device.signIn(1, 2, 3, 4, 5, 6);
        DownloadsActivity activity = openDownloads();
        ((ViewPager2) activity.findViewById(R.id.downloads_view_pager)).setCurrentItem(1, false);
        idle();
        // The pictures tab (FragmentStateAdapter tags its pages f<position>).
        list = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.downloads_recyclerview);
        tapRow(3);
        waitFor(() -> rowLabel(3).equals(activity.getString(R.string.download_state_install_failed)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The unzip failure message is searched for in all the text of the dialog's window.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.download_unzip_fail_message)));
    }

    @Test
    public void downloadedPackIsDeletedAfterConfirming() throws Exception {
        device.signIn(1, 2, 3, 4, 5, 6);
        // Fills book 5's sounds folder with 30 unit files and 30 × 20 word files, 630 in all,
        // matching the 630 the row counts, so the row shows installed without any download.
        File folder = new File(BackupUris.INSTANCE.getSoundsFolder(5));
        folder.mkdirs();
        for (int unit = 1; unit <= 30; unit++) {
            new File(folder, "5_" + unit + ".ogg").createNewFile();
            for (int word = 1; word <= 20; word++) {
                new File(folder, "5_" + unit + "_" + word + ".ogg").createNewFile();
            }
        }
        DownloadsActivity activity = openDownloads();
        waitFor(() -> rowLabel(5).equals(activity.getString(R.string.download_state_installed)));
        tapRow(5);
        // Tapping an installed row opens a confirmation with the delete title; nothing is removed
        // until its positive button is clicked.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.download_delete_title)));
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        waitFor(() -> rowLabel(5).equals(activity.getString(R.string.download_state_download)));
        // After confirming, the row returns to the download state and the whole folder is gone.
        assertFalse(folder.exists());
    }

    /**
     * Joins the text of every TextView in the tree, depth-first and one per line, so assertions
     * can test containment without knowing view ids.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
