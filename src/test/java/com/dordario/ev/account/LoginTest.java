/*
 * Drives the login screen as a user does: each test opens MainActivity, taps the drawer's login
 * button and builds LoginActivity from the intent that tap started. Typing an email and tapping
 * the action text makes the screen look the account up on the server: a new address brings up the
 * confirm-password layout for sign-up, and a known one brings up the password layout alone.
 * StandInAccount.server() must run first in a test so that the app's server client points at the
 * test server. await pumps the main looper while replies arrive on other threads. Sign-in state
 * lives in AppSecurePreferences, which all tests share.
 */
package com.dordario.ev.account;

import static com.dordario.ev.account.StandInAccount.await;
import static com.dordario.ev.account.StandInAccount.click;
import static com.dordario.ev.account.StandInAccount.shown;
import static com.dordario.ev.account.StandInAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.main.MainActivity;
import com.dordario.ev.view.user.LoginActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;

/** Sign up, sign in and their refusals, on the login screen opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Taking the activity that the drawer tap started, rather than building LoginActivity
     * directly, also checks that the button leads to the login screen. The assert fails if
     * anything else was started.
     */
    private static Activity openLoginFromDrawer() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.drawer_login_button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        StandInAccount.server();
        String email = StandInAccount.newEmail();

        Activity login = openLoginFromDrawer();
        type(login, R.id.u_field, email);
        click(login, R.id.action_text);
        // The confirm layout appearing shows the email was taken as new. Waiting for it keeps the
        // next typing from going into fields that are not shown yet.
        await(() -> shown(login, R.id.c_layout));
        type(login, R.id.name_field, "Ann");
        type(login, R.id.p_field, "password1");
        type(login, R.id.c_field, "password1");
        click(login, R.id.action_text);
        // A finished sign-up ends the activity with RESULT_OK and stores the typed email and name
        // as the logged-in user.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(email, AppSecurePreferences.INSTANCE.getUserInfo2().getEmail());
        assertEquals("Ann", AppSecurePreferences.INSTANCE.getUserInfo2().getName());
        assertTrue(AppSecurePreferences.INSTANCE.isLoggedIn());

        // Logging out first means the later isLoggedIn assert can only pass because of the sign-in
        // itself.
        AppSecurePreferences.INSTANCE.logout(false);
        Activity again = signInScreen(email);
        type(again, R.id.p_field, "password1");
        click(again, R.id.action_text);
        await(again::isFinishing);
        assertEquals(email, AppSecurePreferences.INSTANCE.getUserInfo2().getEmail());
        assertTrue(AppSecurePreferences.INSTANCE.isLoggedIn());
    }

    /** The login screen in its sign-in layout for an account the server holds. */
    private static Activity signInScreen(String email) throws Exception {
        Activity login = openLoginFromDrawer();
        type(login, R.id.u_field, email);
        click(login, R.id.action_text);
        // Sign-up also shows a password field, so the check that the confirm layout is hidden is
        // what marks this as the sign-in layout.
        await(() -> shown(login, R.id.p_layout));
        assertFalse(shown(login, R.id.c_layout));
        return login;
    }

    @Test
    public void wrongPasswordAndEmptyEmailAreRefused() throws Exception {
        AppServer server = StandInAccount.server();
        String email = StandInAccount.newEmail();
        // The account is made in both the sign-in service and the server state, so the screen
        // reaches the sign-in layout and the refusal comes from the wrong password.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "password1");
        server.state().addAccount("acc-" + email, email, "Bo");

        Activity login = signInScreen(email);
        type(login, R.id.p_field, "password2");
        click(login, R.id.action_text);
        // The refusal shows only as a toast: the activity stays open and nobody is logged in.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppSecurePreferences.INSTANCE.isLoggedIn());

        // With the email left empty, the tap sets the required-field error on the email layout and
        // the social buttons stay shown.
        Activity empty = openLoginFromDrawer();
        click(empty, R.id.action_text);
        TextInputLayout field = empty.findViewById(R.id.u_layout);
        assertEquals(empty.getString(R.string.field_required), String.valueOf(field.getError()));
        assertTrue(shown(empty, R.id.social_buttons));
    }
}
