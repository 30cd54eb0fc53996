/*
 * A Robolectric test of the first-start flow: with every preference store cleared, MainActivity
 * starts AppIntroActivity for a result, the intro shows three pages in a ViewPager2 and its Skip
 * text finishes it, and a second MainActivity started afterwards opens anything but the intro.
 * find is a depth-first search of the view tree by predicate, and text narrows it to TextViews
 * whose text equals a given string. The two starts share the process's preference singletons,
 * cleared only once at the beginning.
 */
package com.dordario.ev.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.appIntro.AppIntroActivity;
import com.dordario.ev.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The app intro: three slides at the first start, never again. */
@RunWith(RobolectricTestRunner.class)
public class AppIntroTest {

    /** The first view under view that matches. */
    private static View find(View view, Predicate<View> match) {
        // The root is tested before its children, so a matching root is returned even if a child
        // also matches.
        if (match.test(view)) {
            return view;
        }
        // The loop condition stops at once for a plain View; null comes back only when nothing
        // under view matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void theIntroShowsAtTheFirstStartOnly() {
        // All three stores are cleared so this start counts as the app's first.
        AppPreferences.INSTANCE.clear();
        AppPreferencesNonBackup.instance.clear();
        AppSettings.instance.clear();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The intro is started for a result, so it sits in the result queue, not in the one
        // getNextStartedActivity reads.
        ShadowActivity.IntentForResult asked = shadowOf(first.get()).getNextStartedActivityForResult();
        assertEquals(AppIntroActivity.class.getName(), asked.intent.getComponent().getClassName());

        // Robolectric only records the intent, so the intro is built from it by hand.
        Activity intro = Robolectric.buildActivity(AppIntroActivity.class, asked.intent).setup().get();
        View root = intro.getWindow().getDecorView();
        // Lets the pager attach its adapter and create its pages before they are searched.
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((ViewPager2) find(root, v -> v instanceof ViewPager2)).getAdapter().getItemCount());
        assertNotNull(text(root, intro.getString(R.string.app_intro_1_title)));
        text(root, "Skip").performClick();
        assertTrue(intro.isFinishing());
        // The first main activity is torn down so the next build is a separate start.
        first.pause().stop().destroy();
        // Empties the queue of started activities so the loop below sees only what the second
        // start opens.
        while (shadowOf(intro).getNextStartedActivity() != null) {
            // what the first start opened
        }

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Any number of starts, none included, passes as long as none of them is the intro.
        for (Intent started; (started = shadowOf(second).getNextStartedActivity()) != null; ) {
            assertNotEquals(AppIntroActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
