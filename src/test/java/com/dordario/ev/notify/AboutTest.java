/*
 * Robolectric tests that reach the About screen the way a user does, from a fresh MainActivity
 * through the drawer, then check what its share button and its privacy menu item start. openAbout
 * resets the three preference singletons, sets the start-up flags, opens the drawer and taps the
 * About entry through click, a recursive search by shown text. about finds views inside the
 * destination shown by the nested navigation host. Each test reads the intents recorded by the
 * application's shadow instead of launching real activities.
 */
package com.dordario.ev.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordario.ev.R;
import com.dordario.ev.libraries.customTabs.WebViewActivity;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The About screen, opened from the main screen's drawer (a tall screen: the drawer shows every entry). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AboutTest {
    /**
     * The application whose shadow records granted permissions and started activities, read by
     * both tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openAbout() {
        // The preference singletons keep their values between tests, so they are cleared first;
        // clearing after the flags below would undo them.
        AppPreferences.INSTANCE.clear();
        AppPreferencesNonBackup.instance.clear();
        AppSettings.instance.clear();
        AppPreferences.INSTANCE.setShouldShowAppIntro(false);
        AppPreferencesNonBackup.instance.setTranslationLanguageFragmentShown(true);
        AppPreferences.INSTANCE.setShouldShowTutorials(false);
        AppPreferences.INSTANCE.setShouldShowMainShowCase(false);
        AppPreferences.INSTANCE.setChangeLogVersion(Integer.MAX_VALUE);
        // Granted before the activity is built, so the permission is already in place while
        // MainActivity's setup runs.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the start posted to the main thread, so the toolbar button and drawer exist
        // before they are clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.toolbar_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        // click returns false when no view in the drawer list shows the About text, so a missing
        // entry fails here rather than later.
        assertTrue(click(main.findViewById(R.id.drawer_top_list), main.getString(R.string.about)));
        // Confirms navigation happened before any test reads views of the About fragment.
        assertEquals(R.id.about_fragment, main.getNavController().getCurrentDestination().getId());
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    private static boolean click(View view, String text) {
        // contentEquals compares the string by characters with any CharSequence, such as a styled
        // text from getText.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A label is often not clickable itself, so the walk climbs parents until one is, and
            // the tap reaches that row's listener.
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        }
        // Children are searched depth-first in order, so with duplicate texts the earliest one in
        // the tree is tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A view of the About screen. */
    private View about(int id) {
        // The activity's primary navigation fragment is the navigation host; its own primary
        // navigation fragment is the destination on screen, the About fragment once openAbout has
        // passed.
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    @Test
    public void shareSendsTheShareIntent() {
        about(R.id.about_share_button).performClick();

        // getNextStartedActivity pops the oldest recorded start, here the chooser the share tap
        // produced.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent itself in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.store_web_url)));
    }

    @Test
    public void privacyOpensInTheAppsWebViewWhenNoBrowserCan() {
        // With checkActivities on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException, so a browser intent fails and the app's own WebViewActivity
        // is what must open.
        shadowOf(app).checkActivities(true);
        Toolbar toolbar = (Toolbar) about(R.id.toolbar);
        // Triggers the menu item as a tap on it would, without opening an overflow popup.
        toolbar.getMenu().performIdentifierAction(R.id.menu_privacy, 0);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is then launched for real, to check that the WebView loads the URL
        // it carries.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        assertEquals(opened.getStringExtra(WebViewActivity.EXTRA_URL), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
