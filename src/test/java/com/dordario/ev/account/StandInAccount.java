package com.dordario.ev.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.AppServer;
import unnamed.TicketApiClient;

/**
 * The stand-in server the account tests run against: one for the process (the app's server client
 * is a process-wide singleton, set up again here from the app's own server list).
 */
final class StandInAccount {
    private static AppServer shared;
    private static int count;

    static AppServer server() throws Exception {
        if (shared == null) {
            shared = new AppServer().start(0);
        }
        AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(shared.encryptedApiServers());
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
        return shared;
    }

    /** An e-mail address no test has used yet. */
    static String newEmail() {
        return "user" + (++count) + "." + System.nanoTime() + "@example.com";
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
