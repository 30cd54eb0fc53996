/*
 * Walks through the prompts the main screen shows at start. A first start brings intro,
 * translation language, tutorial choice and showcase; later starts bring change log, notification
 * permission, update alert, new-book offer and rate dialog. setUp only resets the preference
 * singletons, so each test sets just the flags that put its prompt next. Tests that need the
 * server start an AppServer, store its encrypted server list and clear TicketApiClient's shared
 * instances. Helpers read the nav destination, tap CardViewButtons, detect a showcase overlay and
 * collect the texts under a view.
 */
package com.dordario.ev.main;

import static com.dordario.ev.main.MainScreenTest.click;
import static com.dordario.ev.main.MainScreenTest.idle;
import static com.dordario.ev.main.MainScreenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.units.UnitsTest;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.appIntro.AppIntroActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.UnitActivity;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AppServer;
import unnamed.TicketApiClient;

/** The prompts MainPresenter shows at start, one at a time, each after the previous one is done. */
@RunWith(RobolectricTestRunner.class)
public class StartupPromptsTest {

    @Before
    public void setUp() {
        MainScreenTest.freshInstall();
    }

    private static int screen(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    /** A CardViewButton reacts to taps on its card. */
    private static void tap(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).findViewById(R.id.widget_button_card).performClick();
        idle();
    }

    private static boolean showcaseShown(MainActivity activity) {
        // A showcase counts as shown when the decor view's last child, the one drawn on top, is a
        // TapTargetView.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView;
    }

    private static List<String> texts(View view) {
        // Collects the text of every TextView in the tree depth first, so a dialog can be matched
        // by its title without knowing its layout ids.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theFirstStartPromptsFireInTheirOrder() throws Exception {
        // Nothing is skipped here, so the intro comes first: it is started for a result while the
        // main screen stays underneath.
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));

        ShadowActivity.IntentForResult intro = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppIntroActivity.class.getName(), intro.intent.getComponent().getClassName());
        assertEquals(R.id.main_fragment, screen(activity));
        // Returning RESULT_OK from the intro lets the translation language screen follow.
        shadowOf(activity).receiveResult(intro.intent, Activity.RESULT_OK, null);
        idle();

        assertEquals(R.id.translation_select_fragment, screen(activity));
        // Picking the first language moves on to the tutorial prompt.
        click(activity.findViewById(R.id.key_list), 0);

        assertEquals(R.id.tutorial_fragment, screen(activity));
        // The count is set to 6 before declining, so the check below shows that declining leaves
        // it alone.
        AppSettings.INSTANCE.setEvalMenuButtonsCount(6);
        tap(activity, R.id.card_button_first);

        assertEquals(R.id.main_fragment, screen(activity));
        assertEquals(6, AppSettings.INSTANCE.getEvalMenuButtonsCount());
        assertTrue(showcaseShown(activity));

        // The tutorial was declined: at the next start the unit screen's menu is not held by a tour.
        UnitActivity unit = UnitsTest.openBookOne();
        // Reaching search_fragment from the unit screen's menu shows that no tour holds that menu.
        UnitsTest.row(unit.findViewById(R.id.units_recycler_view), 0).performClick();
        UnitsTest.idle();
        Toolbar toolbar = unit.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0));
        UnitsTest.idle();
        assertEquals(R.id.search_fragment, unit.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void yesOnTheTutorialPromptStartsTheGuidedTutorialWithItsDefaults() {
        MainScreenTest.skipFirstStartPrompts();
        // Of the start prompts, only the tutorial prompt is left on.
        AppPreferences.INSTANCE.setShouldShowTutorials(true);
        AppSettings.INSTANCE.setEvalMenuButtonsCount(6);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(R.id.tutorial_fragment, screen(activity));

        // The second button accepts the tutorial: it turns on the guided tutorial and resets the
        // menu to a linear one with 4 buttons, replacing the 6 set above.
        tap(activity, R.id.card_button_second);

        assertEquals(R.id.main_fragment, screen(activity));
        assertTrue(AppPreferences.INSTANCE.isTutorialActive());
        assertEquals(EvalMenuType.LINEAR_MENU, AppSettings.INSTANCE.getEvalMenuType());
        assertEquals(4, AppSettings.INSTANCE.getEvalMenuButtonsCount());
    }

    @Test
    public void anUpdateShowsItsChangeLogAndClosingItLetsTheNextPromptThrough() {
        MainScreenTest.skipFirstStartPrompts();
        // A stored version code of 113 makes this start an update, so the change log comes.
        AppPreferences.INSTANCE.setAppVersionCode(113);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        MaterialDialog changeLog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(changeLog.isShowing());
        // No permission is asked while the change log is open; the request only comes after its
        // positive button closes it.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        DialogActionExtKt.getActionButton(changeLog, WhichButton.POSITIVE).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
    }

    @Test
    public void theServersStatusAnswerOfANewerAppShowsTheUpdateAlert() throws Exception {
        AppServer server = new AppServer().start(0);
        // The server reports 121 as the latest app version, so its status answer brings the update
        // alert.
        server.state().setLatestAppVersion(121);
        MainScreenTest.skipFirstStartPrompts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppPreferencesNonBackup.instance.setApiServerUrlsEncrypted(server.encryptedApiServers());
        // The app's server client is a process-wide singleton: set it up again from that list.
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
        launch(new Intent(Intent.ACTION_MAIN));

        // Polls for up to about five seconds for any dialog, because the alert only follows a
        // network answer.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        server.stop();
        String title = RuntimeEnvironment.getApplication().getString(R.string.update_available_title);
        // The dialog is matched by its title text anywhere in its window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
    }

    @Test
    public void aNewerBookOnTheServerIsOfferedAtEachLaterStartWithRemoteConfigFetched() throws Exception {
        AppServer server = new AppServer().start(0);
        server.state().setBookVersion(2, 2);
        MainScreenTest.skipFirstStartPrompts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppPreferencesNonBackup.instance.setApiServerUrlsEncrypted(server.encryptedApiServers());
        TicketApiClient.setSharedInstance(null);
        TicketApiClient.setSharedService(null);
        // Remote Config hands back the server's values as if they were fetched; the finally block
        // resets them so later tests see none.
        FirebaseRemoteConfig.setFetchedValues(server.remoteConfigValues());
        String title = RuntimeEnvironment.getApplication().getString(R.string.new_database_title);
        try {
            for (int start = 1; start <= 3; start++) {
                // Dialogs are reset each round so only this start's dialog counts, and the request
                // count taken here marks where this start's requests begin.
                ShadowDialog.reset();
                int requests = server.state().getRequestedPaths().size();
                launch(new Intent(Intent.ACTION_MAIN));
                // The offer comes from what the previous start stored.
                assertEquals(start > 1, ShadowDialog.getLatestDialog() != null
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
                // Until the server's status answer (cv) has come, and a little after.
                for (int i = 0; i < 250 && server.state().getRequestedPaths().lastIndexOf("/api/cv") < requests; i++) {
                    Thread.sleep(20);
                    idle();
                }
                // The extra 100 ms and idle let the stored answer land before the checks that
                // follow.
                Thread.sleep(100);
                idle();
                // After each start the help URL points at the server, and the stored book versions
                // equal the server's.
                assertEquals(server.getBaseUrl() + "help", AppPreferencesNonBackup.instance.getHelpUrl());
                assertEquals(server.state().getBookVersions(), AppPreferencesNonBackup.instance.getDatabaseServerVersions());
            }
        } finally {
            FirebaseRemoteConfig.setFetchedValues(null);
            server.stop();
        }
    }

    @Test
    public void aDeniedNotificationPermissionLetsTheRateDialogThrough() {
        MainScreenTest.skipFirstStartPrompts();
        // Nine earlier launches make this the tenth start, the one at which the rate dialog is
        // due.
        AppPreferences.INSTANCE.setAppLaunchTimes(9);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        // The permission is not granted here, so it is asked first; denying it lets the rate
        // dialog through.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        String title = RuntimeEnvironment.getApplication().getString(R.string.rate_title);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
    }

    @Test
    public void theRateDialogComesAtTheTenthStartAndRateNowOpensTheStoreOnce() {
        MainScreenTest.skipFirstStartPrompts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // With the permission granted, the rate dialog shows at once on the tenth start.
        AppPreferences.INSTANCE.setAppLaunchTimes(9);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        DialogActionExtKt.getActionButton(rate, WhichButton.POSITIVE).performClick();
        // Rate now starts an ACTION_VIEW intent for the store.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        ShadowDialog.reset();
        // At the next start no dialog appears, because rate now was already chosen.
        launch(new Intent(Intent.ACTION_MAIN));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
