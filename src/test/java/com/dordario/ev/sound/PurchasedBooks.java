package com.dordario.ev.sound;

import android.app.Application;
import android.os.Environment;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.AppServer;
import unnamed.InfoStore;
import unnamed.TicketApiClient;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/**
 * A signed-in user who bought all six books on the stand-in server (as the downloads tests set
 * it up); the app learns it in its start-up sync.
 */
final class PurchasedBooks {
    private static AppServer shared;
    private static int accounts;
    final Application app = RuntimeEnvironment.getApplication();
    final AppServer server;

    PurchasedBooks() throws Exception {
        InfoStore.INSTANCE.resetAll(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1000000, 500000, 500000);
        if (shared == null) {
            shared = new AppServer().start(0);
        }
        server = shared;
        AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(server.encryptedApiServers());
        AppPreferencesNonBackup.INSTANCE.setDownloadServerUrlsEncrypted(server.encryptedDownloadServers());
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
        String account = "s" + (++accounts);
        server.state().addAccount(account, account + "@example.com", "A").token = "t" + account;
        JsonObject record = new JsonObject();
        record.addProperty("product_id", "books");
        record.addProperty("state", 0);
        JsonArray list = new JsonArray();
        for (int book = 1; book <= 6; book++) {
            list.add(book);
        }
        record.add("books", list);
        server.state().grantPurchase(account, record, 1, 2, 3, 4, 5, 6);
        UserProfile user = new UserProfile();
        user.setId(account);
        user.setToken("t" + account);
        user.setDeviceId(UserHashUtils.hash(app));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
    }

    /** The start-up sync has stored the purchases. */
    boolean synced() {
        return !InfoStore.INSTANCE.getStoredItems(app).isEmpty();
    }
}
