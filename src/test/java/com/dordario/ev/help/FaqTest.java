/*
 * Opens FaqActivity from the main screen's drawer against a local AppServer that serves one FAQ
 * entry. The tests check that the question and its answer appear, that they are still there after
 * the server stops, that a server which is down from the start gives the load-failed toast, and
 * that a dead first server leads on to the next. startWithFaq waits for the app's status check
 * before any test opens the screen, and stopServer stops the server after every test.
 */
package com.dordario.ev.help;

import static com.dordario.ev.support.StandInApp.openFromDrawer;
import static com.dordario.ev.support.StandInApp.openMain;
import static com.dordario.ev.support.StandInApp.shows;
import static com.dordario.ev.support.StandInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.dordario.ev.R;
import com.dordario.ev.support.StandInApp;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.help.FaqActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;

/** The FAQ screen against the stand-in server (a tall screen, so the drawer shows all its entries). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FaqTest {
    private AppServer server;

    @After
    public void stopServer() {
        // Tests that already stopped the server reach this stop a second time.
        server.stop();
    }

    @Test
    public void faqShowsWhatTheStandInServesAndKeepsItOffline() throws Exception {
        Activity main = startWithFaq(false);
        FaqActivity faq = openFromDrawer(main, R.string.faq, FaqActivity.class);
        waitFor("the questions", () -> shows(faq, "How do I add a flashcard?"));
        assertTrue(shows(faq, "Answers to common questions"));
        tap(StandInApp.findText(faq.getWindow().getDecorView(), "How do I add a flashcard?"));
        waitFor("the answer", () -> shows(faq, "Tap the + button in Inbox."));

        // With the server gone, the reopened screen still shows the question, so it comes from
        // what the first load kept.
        server.stop();
        FaqActivity offline = openFromDrawer(main, R.string.faq, FaqActivity.class);
        assertTrue(shows(offline, "How do I add a flashcard?"));
    }

    @Test
    public void unreachableServerShowsTheMessage() throws Exception {
        Activity main = startWithFaq(false);
        // The stop comes before the screen opens, so its load never reaches a server.
        server.stop();
        FaqActivity faq = openFromDrawer(main, R.string.faq, FaqActivity.class);
        waitFor("the message", () -> faq.getString(R.string.faq_load_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(faq, "How do I add a flashcard?"));
    }

    @Test
    public void failingFirstServerMovesToTheNext() throws Exception {
        Activity main = startWithFaq(true);
        FaqActivity faq = openFromDrawer(main, R.string.faq, FaqActivity.class);
        waitFor("the questions", () -> shows(faq, "How do I add a flashcard?"));
        // The recorded /api/ghc request shows a request got through to the running server.
        assertTrue(server.state().getRequestedPaths().contains("/api/ghc"));
    }

    /** A finger's tap (the list opens a question on touch, not on click). */
    private static void tap(View view) {
        // The events land 5 px inside the view's top-left corner on screen and are sent through
        // the root view, so the list's own touch handling sees a down followed by an up.
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        View list = view.getRootView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, xy[0] + 5, xy[1] + 5, 0);
            list.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, because obtain takes it from a shared pool.
            event.recycle();
        }
    }

    /** Starts the server with one question, and the app until its status check has stored the FAQ's version. */
    private Activity startWithFaq(boolean deadFirst) throws Exception {
        server = StandInApp.startServer(deadFirst);
        server.state().setFaq("Answers to common questions", null);
        server.state().addFaqEntry("How do I add a flashcard?", "Tap the + button in Inbox.");
        Activity main = openMain();
        // The status check runs after the main screen opens; waiting until the stored help version
        // equals the server's keeps the FAQ screen from opening before it.
        waitFor("the status check", () -> AppPreferencesNonBackup.instance.getHelpContentServerVersion() == server.state().getHelpVersion());
        return main;
    }
}
