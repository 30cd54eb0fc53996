/*
 * Covers MainActivity once the start prompts are out of the way: launcher entry, the bottom bar
 * and drawer contents, a drawer item, the night switch, opening books, leaving with back, the
 * search and verify-email intents, and the daily WorkManager job that re-arms its alarm. Before
 * each test, pastFirstStart resets the preference singletons, marks the intro, language, tutorial
 * and showcase prompts as done, sets the change-log version and grants the notification
 * permission. The static helpers for launching, idling, clicking rows and opening the drawer are
 * shared with StartupPromptsTest.
 */
package com.dordario.ev.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.billing.BillingActivity;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.settings.statistics.StatisticsActivity;
import com.dordario.ev.view.unit.UnitActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DailyWork;
import unnamed.WorkScheduler;

/** The main screen (MainActivity) as a user meets it after the first start's prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void pastFirstStart() {
        freshInstall();
        skipFirstStartPrompts();
        // The highest possible change-log version keeps the change-log dialog out of the way.
        AppPreferences.INSTANCE.setChangeLogVersion(Integer.MAX_VALUE);
        // Granting the permission up front keeps the start from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /** The preference models are singletons that outlive each test's Application. */
    static void freshInstall() {
        AppPreferences.INSTANCE.clear();
        AppPreferencesNonBackup.instance.clear();
        AppSettings.instance.clear();
    }

    static void skipFirstStartPrompts() {
        // These four flags stand for the prompts StartupPromptsTest walks through: intro,
        // translation language, tutorial and main showcase.
        AppPreferences.INSTANCE.setShouldShowAppIntro(false);
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        AppPreferences.INSTANCE.setShouldShowTutorials(false);
        AppPreferences.INSTANCE.setShouldShowMainShowCase(false);
    }

    static void idle() {
        // Advances the paused main looper by one second, so tasks posted with short delays run as
        // well.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static MainActivity launchFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent from the manifest and checks that it names MainActivity
        // before launching with it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return launch(launcher);
    }

    static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        // A 5000 px tall layout leaves room for the row at position, so its holder exists before
        // the click.
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The drawer slides open over a few frames. */
    static DrawerLayout openDrawer(MainActivity activity) {
        activity.findViewById(R.id.toolbar_menu_button).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Twenty steps of 50 ms, about one second of looper time, let the drawer finish sliding;
        // computeScroll advances its scroller at each step.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return drawer;
    }

    @Test
    public void opensFromTheLauncherWithItsDrawerAndBottomBar() {
        MainActivity activity = launchFromLauncher();

        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).getMenu();
        assertEquals(4, tabs.size());
        assertEquals("Learn", tabs.getItem(0).getTitle().toString());
        assertEquals("Profile", tabs.getItem(3).getTitle().toString());
        RecyclerView books = activity.findViewById(R.id.learn_fragment_books_recycler_view);
        // Six books are listed on the Learn tab.
        assertEquals(6, books.getAdapter().getItemCount());

        assertTrue(openDrawer(activity).isDrawerOpen(android.view.Gravity.START));
        RecyclerView items = activity.findViewById(R.id.drawer_top_list);
        assertEquals(12, items.getAdapter().getItemCount());
    }

    @Test
    public void aDrawerItemOpensItsScreen() {
        MainActivity activity = launchFromLauncher();
        openDrawer(activity);

        // The fifth drawer entry is the one that opens statistics.
        click(activity.findViewById(R.id.drawer_top_list), 4);

        assertEquals(StatisticsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNightSwitchOfTheDrawerTurnsNightModeOn() {
        MainActivity activity = launchFromLauncher();
        openDrawer(activity);

        activity.findViewById(R.id.drawer_night_switch_layout).performClick();
        idle();

        // The switch stores the mode in AppSettings and also applies it as AppCompat's default
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.INSTANCE.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aLockedBookOpensTheShopAndTheFreeBookItsUnits() {
        MainActivity activity = launchFromLauncher();
        RecyclerView books = activity.findViewById(R.id.learn_fragment_books_recycler_view);

        // The book at position 1 is locked, so tapping it starts the billing screen.
        click(books, 1);
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The shipped word database counts as a complete Book 1 (its unit 30 is there).
        click(books, 0);
        assertEquals(UnitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToPressAgainBeforeLeaving() {
        MainActivity activity = launchFromLauncher();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_bar);
        tabs.setSelectedItemId(R.id.menu_books);
        idle();

        // Back on another tab goes to the Learn tab first.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.menu_learn, tabs.getSelectedItemId());
        assertNull(ShadowToast.getTextOfLatestToast());

        // On the Learn tab the first back only shows the exit toast. The next back, given before
        // any idle, finishes the activity.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.exit_press_again), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theManifestsSearchAndVerifyEmailIntentsReachTheirScreens() {
        // The query arrives with surrounding spaces and must reach search_query trimmed.
        MainActivity search = launch(new Intent(Intent.ACTION_SEARCH).putExtra("query", " apple "));
        assertEquals(R.id.search_fragment, search.getNavController().getCurrentDestination().getId());
        assertEquals("apple", search.getNavController().getCurrentBackStackEntry().getArguments().getString("search_query"));
        // Back leaves the search for the main screen; the launch's query doesn't open it again.
        search.onBackPressed();
        idle();
        assertEquals(R.id.main_fragment, search.getNavController().getCurrentDestination().getId());

        MainActivity verify = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("essential-vocab://verify_email")));
        BottomNavigationView tabs = verify.findViewById(R.id.bottom_bar);
        assertEquals("Profile", tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle().toString());
    }

    @Test
    public void theStartEnqueuesTheDailyJobWhichReArmsTheAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launchFromLauncher();

        // BackgroundInitTask runs on an Rx io thread, WorkManager's enqueue on its own executor.
        List<WorkInfo> infos = Collections.emptyList();
        // Polls for up to ten seconds of real time, because the enqueue runs off the main thread
        // where looper idling does not reach.
        for (long end = System.currentTimeMillis() + 10_000; infos.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.DAILY_WORK).get();
        }
        assertEquals(1, infos.size());
        // The unique daily work is enqueued and not yet finished.
        assertFalse(infos.get(0).getState().isFinished());

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // Every alarm the start scheduled is cancelled first, so any alarm found afterwards can
        // only come from doWork.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        assertNull(alarms.getNextScheduledAlarm());
        // DailyWork is built directly with minimal WorkerParameters, and doWork is called
        // synchronously instead of through WorkManager.
        DailyWork work = new DailyWork(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0,
                Executors.newSingleThreadExecutor(), null, null, null, null));
        assertEquals(ListenableWorker.Result.success(), work.doWork());
        ShadowAlarmManager.ScheduledAlarm rearmed = alarms.getNextScheduledAlarm();
        assertNotNull(rearmed);
        // The re-armed alarm repeats at a daily interval.
        assertEquals(AlarmManager.INTERVAL_DAY, rearmed.interval);
    }
}
