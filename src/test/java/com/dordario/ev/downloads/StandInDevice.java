package com.dordario.ev.downloads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.AppServer;
import unnamed.InfoStore;
import unnamed.TicketApiClient;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/**
 * The device and the stand-in server the downloads tests run against. One server serves every
 * downloads test of the process (OkDownload and the app's database helpers live as long as the
 * process); each test signs in with an account of its own.
 */
public final class StandInDevice {
    private static AppServer shared;
    private static int accounts;
    final Application app = RuntimeEnvironment.getApplication();
    public final AppServer server;
    final String account = "u" + (++accounts);

    public StandInDevice() throws Exception {
        // The app's databases are process-wide singletons: start with no access flags, as a new
        // installation does.
        InfoStore.INSTANCE.resetAll(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1000000, 500000, 500000);
        if (shared == null) {
            shared = new AppServer().start(0);
        }
        server = shared;
        AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(server.encryptedApiServers());
        AppPreferencesNonBackup.INSTANCE.setDownloadServerUrlsEncrypted(server.encryptedDownloadServers());
        // The app's API client is built once per process on the server it first finds.
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
    }

    /** Signs the app in to a server account that bought the given books (none: no purchase). */
    public void signIn(int... books) {
        server.state().addAccount(account, account + "@example.com", "A").token = "t" + account;
        if (books.length > 0) {
            JsonObject record = new JsonObject();
            record.addProperty("product_id", "books");
            record.addProperty("state", 0);
            JsonArray list = new JsonArray();
            for (int book : books) {
                list.add(book);
            }
            record.add("books", list);
            server.state().grantPurchase(account, record, books);
        }
        UserProfile user = new UserProfile();
        user.setId(account);
        user.setToken("t" + account);
        user.setDeviceId(UserHashUtils.hash(app));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
    }

    /** The start-up sync has stored the purchases. */
    public boolean synced() {
        return !InfoStore.INSTANCE.getStoredItems(app).isEmpty();
    }

    /** How many times the server answered path (e.g. "/api/cv"). */
    int served(String path) {
        return (int) server.state().getRequestedPaths().stream().filter(path::equals).count();
    }

    /** A pack archive of book: the 630 files of its words and readings, as the app names them. */
    static byte[] pack(int book, boolean pictures) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < 630; i++) {
                String name = (i >= 600 ? book + "_" + (i - 599) : book + "_" + (i / 20 + 1) + "_" + (i % 20 + 1))
                        + (pictures ? ".jpg" : ".ogg");
                zip.putNextEntry(new ZipEntry(pictures ? String.valueOf(name.hashCode()) : book + "/" + name));
                zip.write(("generated " + name).getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (downloads run on the library's threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
