/*
 * Writes a signed-in profile straight into AppSecurePreferences, opens the profile tab of
 * MainActivity, taps log out and confirms the MaterialDialog. It then checks that the stored user
 * has been cleared. No server is started; only local state is read.
 */
package com.dordario.ev.account;

import static com.dordario.ev.account.StandInAccount.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserHashUtils;
import unnamed.UserProfile;

/** Log out from the profile tab, confirmed in its dialog, clears the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogOutTest {

    @Test
    public void logOutClearsTheUser() {
        UserProfile user = new UserProfile();
        user.setId("lo1");
        user.setToken("tlo1");
        user.setEmail("lo1@example.com");
        user.setDeviceId(UserHashUtils.hash(RuntimeEnvironment.getApplication()));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
        // This profile, with id, token, email and the device hash, is enough for isLoggedIn to be
        // true.
        assertTrue(AppSecurePreferences.INSTANCE.isLoggedIn());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.menu_profile);
        ShadowLooper.idleMainLooper();
        click(main, R.id.profile_log_out_button);
        // The tap only shows the confirmation dialog. Pressing its positive button and idling the
        // looper is what runs the logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton((MaterialDialog) confirm, WhichButton.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(AppSecurePreferences.INSTANCE.isLoggedIn());
        // After logout the stored profile's email reads as an empty string, not null.
        assertEquals("", AppSecurePreferences.INSTANCE.getUserInfo2().getEmail());
    }
}
