/*
 * Checks that closing the exercise screen of a signed-in buyer, with online auto-backup on, leaves
 * exactly one backup on the server and none before. setUp clears settings, non-backup preferences,
 * the sign-in and the exercises table. It starts one server for the whole class, points the app's
 * API and download URLs at it, and drops the cached API client. The test registers the account and
 * a book purchase on the server and stores the matching user locally. It opens the unit exercises
 * so the start-up sync records the purchase, answers one quiz and then runs the screen's pause,
 * stop and destroy steps.
 */
package com.dordario.ev.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.exercise.ExerciseActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import standin.server.AppServer;
import unnamed.AppDatabase;
import unnamed.TicketApiClient;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/** Closing the exercise screen makes the automatic online backup (its only caller). */
@RunWith(RobolectricTestRunner.class)
public class ExerciseBackupTest {
    /**
     * Static, so every test of this class in the process reuses the server that the first setUp
     * starts on a free port (0).
     */
    private static AppServer server;

    @Before
    public void setUp() throws Exception {
        // RxJava errors that reach no subscriber are printed instead of being rethrown, so a late
        // network error on another thread does not end the test run.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        AppSettings.instance.clear();
        AppPreferencesNonBackup.instance.clear();
        // Set after the clear just above, because that clear would otherwise undo it.
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        AppSecurePreferences.INSTANCE.logout(false);
        // Deletes every stored answer, so backups are made only from answers given in this test.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("exercises", null, null);
        if (server == null) {
            server = new AppServer().start(0);
        }
        AppPreferencesNonBackup.INSTANCE.setApiServerUrlsEncrypted(server.encryptedApiServers());
        AppPreferencesNonBackup.INSTANCE.setDownloadServerUrlsEncrypted(server.encryptedDownloadServers());
        // Both cached client objects are cleared, so the app builds a new API client on the URLs
        // just set instead of reusing one bound to an earlier server.
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
    }

    /**
     * Idles the main looper up to 300 times without sleeping, then asserts. There is no wall-clock
     * limit, so work on other threads gets only as long as those 300 idles take.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            com.dordario.ev.units.UnitsTest.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void closingTheExercisesOfASignedInBuyerBacksThemUpOnline() throws Exception {
        server.state().addAccount("learner", "learner@example.com", "L").token = "tlearner";
        JsonObject record = new JsonObject();
        record.addProperty("product_id", "books");
        record.addProperty("state", 0);
        JsonArray books = new JsonArray();
        books.add(1);
        record.add("books", books);
        // The record's books array and the trailing argument both name book 1, so the purchase the
        // server stores and the one it reports agree.
        server.state().grantPurchase("learner", record, 1);
        UserProfile user = new UserProfile();
        user.setId("learner");
        user.setToken("tlearner");
        // The device id is computed by UserHashUtils.hash on the same application the app runs in.
        user.setDeviceId(UserHashUtils.hash(RuntimeEnvironment.getApplication()));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
        // The app learns of the purchase when it starts (openUnitExercises starts it).
        UnitActivity unit = ExerciseTest.openUnitExercises().get();
        // The purchase arrives through the start-up sync, not at once, so the test waits for it
        // before turning on auto-backup and opening a screen.
        waitFor(AppSecurePreferences.INSTANCE::hasPurchases);
        AppSettings.instance.setAutoBackupOnline(true);

        ActivityController<ExerciseActivity> screen = ExerciseTest.startScreen(unit, 0, R.id.row_exercise_continue_btn);
        ExerciseTest.answerQuiz(screen.get(), 0, 2);
        // Checked before the close, so the single backup expected below can only come from
        // destroying the screen, not from answering.
        assertEquals(0, server.state().getBackups("learner").size());
        screen.pause().stop().destroy();
        // Exactly one: a second backup, or none, fails the wait.
        waitFor(() -> server.state().getBackups("learner").size() == 1);
    }
}
