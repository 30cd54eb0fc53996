/*
 * Exercises the online backup screen under Robolectric against a local AppServer that lives for
 * the whole process. setUp wipes the app's settings and sign-in and resets process state through
 * BackupSteps. It then points the stored API and download server lists at that server and drops
 * TicketApiClient's shared instance and service. One test checks that an upload is refused without
 * sign-in by counting server requests to /api/sud. The other signs in a buying account, starts
 * MainActivity to sync purchases, uploads a backup, wipes the local session and restores it from
 * the server.
 */
package com.dordario.ev.backup;

import static com.dordario.ev.backup.BackupSteps.dao;
import static com.dordario.ev.backup.BackupSteps.openBackup;
import static com.dordario.ev.backup.BackupSteps.study;
import static com.dordario.ev.backup.BackupSteps.tap;
import static com.dordario.ev.backup.BackupSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.settings.backup.BackupActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.server.AppServer;
import unnamed.ResetOptions;
import unnamed.TicketApiClient;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/** The online backup: the learning database kept by the app's server for a signed-in buyer. */
@RunWith(RobolectricTestRunner.class)
public class OnlineBackupTest {
    /** One server for the process: the app's server client is a process-wide singleton. */
    private static AppServer server;
    /**
     * Counts accounts made in this process, so each run registers a fresh name on the shared
     * server (backup1, then backup2), since the server's state outlives each test.
     */
    private static int accounts;

    @Before
    public void setUp() throws Exception {
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        AppSecurePreferences.INSTANCE.logout(false);
        BackupSteps.newProcess();
        // Room on the device for the download.
        ShadowStatFs.registerStats("/", 1000000, 500000, 500000);
        // Started once on any free port (0) and reused; the server URLs below are written again
        // every test because the preferences were cleared above.
        if (server == null) {
            server = new AppServer().start(0);
        }
        AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(server.encryptedApiServers());
        AppPreferencesNonBackup.INSTANCE.setDownloadServerUrlsEncrypted(server.encryptedDownloadServers());
        // Nulled so a client or service left from an earlier test is not reused with this test's
        // settings.
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
    }

    /**
     * True only when the latest toast equals the given string resource; used as a waitFor
     * condition because upload and restore finish in the background.
     */
    private static boolean toasted(int message) {
        return RuntimeEnvironment.getApplication().getString(message).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineBackupIsRefusedWithoutSignIn() {
        // Baseline count of earlier upload requests: the server's request log is shared by every
        // test in the process, so the check compares against this, not zero.
        int uploads = Collections.frequency(server.state().getRequestedPaths(), "/api/sud");
        BackupActivity backup = openBackup();
        tap(backup, 0, R.id.row_backup_backup_btn);
        assertEquals(backup.getString(R.string.backup_login_required), ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, Collections.frequency(server.state().getRequestedPaths(), "/api/sud"));
    }

    @Test
    public void buyerBacksUpOnlineAndRestoresIt() throws Exception {
        // Signed in (as a login leaves it) to an account that bought the books; the app learns of
        // the purchase when it starts and syncs with the server.
        String account = "backup" + (++accounts);
        // The token set on the server account is the same "t" + account given to the UserProfile
        // below, so the app's requests match this account.
        server.state().addAccount(account, account + "@example.com", "B").token = "t" + account;
        JsonObject record = new JsonObject();
        record.addProperty("product_id", "books");
        record.addProperty("state", 0);
        JsonArray books = new JsonArray();
        books.add(1);
        record.add("books", books);
        // The purchase record lists book 1 as bought under product books.
        server.state().grantPurchase(account, record, 1);
        UserProfile user = new UserProfile();
        user.setId(account);
        user.setToken("t" + account);
        user.setDeviceId(UserHashUtils.hash(RuntimeEnvironment.getApplication()));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The backup is tapped only after the startup sync has stored the purchase locally.
        waitFor(AppSecurePreferences.INSTANCE::hasPurchases);

        study();
        BackupActivity backup = openBackup();
        tap(backup, 0, R.id.row_backup_backup_btn);
        waitFor(() -> toasted(R.string.backup_uploaded));
        // Exactly one backup exists on the server for this freshly named account.
        assertEquals(1, server.state().getBackups(account).size());

        // Resetting session 0 with the default options clears local progress, so the null check
        // proves batch (1, 2) is gone before the restore brings it back with grade 4.
        dao().updateSession(0, ResetOptions.Companion.getDefault());
        assertNull(dao().getBatch(1, 2));
        tap(backup, 0, R.id.row_backup_restore_btn);
        waitFor(() -> toasted(R.string.backup_online_restored));
        assertEquals(4, dao().getBatch(1, 2).getGrade());
    }
}
