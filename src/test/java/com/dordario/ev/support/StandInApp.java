package com.dordario.ev.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.server.AppServer;
import unnamed.TicketApiClient;

/** Test glue: the app pointed at a stand-in server on this machine, and a user's taps. */
public final class StandInApp {
    private StandInApp() {
    }

    /**
     * Starts a server and stores its address as the app's api server list (as gsa or Remote Config
     * would); with deadFirst an unreachable address comes first. The app's server client is made
     * afresh, as in a new process.
     */
    public static AppServer startServer(boolean deadFirst) throws Exception {
        AppServer server = new AppServer().start(0);
        if (deadFirst) {
            server.setApiServerUrls(Arrays.asList("http://127.0.0.1:1/api/", server.getApiBaseUrl()));
        }
        AppPreferencesNonBackup.instance.clear();
        AppPreferencesNonBackup.instance.setApiServerUrlsEncrypted(server.encryptedApiServers());
        TicketApiClient.setSharedService(null);
        TicketApiClient.setSharedInstance(null);
        return server;
    }

    /** Starts the app's main screen, as the launcher does. */
    public static Activity openMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps the main screen's drawer entry with the given title; returns the screen it opens. */
    public static <T extends Activity> T openFromDrawer(Activity main, int titleRes, Class<T> screen) {
        click(main, main.getString(titleRes));
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + screen.getSimpleName() + " started", intent);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main thread's pending work until done holds (network answers come from other threads). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    public static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The text of the view with this id on screen, or null when there is none. */
    public static String textOf(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
