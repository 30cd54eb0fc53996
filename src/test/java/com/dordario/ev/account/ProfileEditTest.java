/*
 * Signs a user in by hand, then edits that user's profile on MainActivity's profile tab. The setup
 * creates the account in the sign-in service, adds the same uid to the server state and stores a
 * UserProfile with the device hash in AppSecurePreferences. The name and email edits are checked
 * on the server's Account object. That object is read while holding the server.state() lock
 * because the server writes to it from another thread. The password-change step is checked by
 * signing in to the sign-in service directly.
 */
package com.dordario.ev.account;

import static com.dordario.ev.account.StandInAccount.await;
import static com.dordario.ev.account.StandInAccount.click;
import static com.dordario.ev.account.StandInAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.AppServer;
import standin.server.ServerState;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/** Profile edits on the profile tab reach the signed-in user's account on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void nameAndEmailEditsReachTheServerAccountAndAPasswordChangeNeedsTheCurrentOne() throws Exception {
        AppServer server = StandInAccount.server();
        String email = StandInAccount.newEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "password1");
        // The uid from the sign-in service is both the server account's id and the stored
        // profile's id, so the app's requests for the signed-in user reach this account.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        ServerState.Account account = server.state().addAccount(uid, email, "Ann");
        UserProfile user = new UserProfile();
        user.setId(uid);
        user.setToken("t-" + uid);
        user.setEmail(email);
        user.setName("Ann");
        user.setDeviceId(UserHashUtils.hash(RuntimeEnvironment.getApplication()));
        AppSecurePreferences.INSTANCE.setUserInfo(user);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.menu_profile);
        // Switching tabs posts work to the main looper; idling runs it so that the profile views
        // exist before they are looked up.
        ShadowLooper.idleMainLooper();

        // A name alone goes to the sign-in service; the verify check then reports the user.
        type(main, R.id.profile_name, "Beth");
        click(main, R.id.profile_save_button);
        click(main, R.id.profile_extra_button);
        // await polls because the update reaches the server off the main thread; the name is read
        // through name() so it is taken under the lock.
        await(() -> name(server, account).equals("Beth"));

        // A new email (with the current password) is sent with the name.
        String newEmail = StandInAccount.newEmail();
        type(main, R.id.profile_email, newEmail);
        type(main, R.id.profile_name, "Cleo");
        type(main, R.id.profile_password, "password1");
        click(main, R.id.profile_save_button);
        await(() -> name(server, account).equals("Cleo"));
        // The email is read under the same lock that name() uses, so this read sees the server
        // thread's write.
        synchronized (server.state()) {
            assertEquals(newEmail, account.email);
        }
        // The new email is also written back to the locally stored profile.
        assertEquals(newEmail, AppSecurePreferences.INSTANCE.getUserInfo2().getEmail());

        // A password change with a wrong current password changes nothing (the first click opens the form).
        click(main, R.id.profile_change_password_button);
        type(main, R.id.profile_password, "not-my-password");
        type(main, R.id.profile_new_password, "password2");
        type(main, R.id.profile_confirm_password, "password2");
        click(main, R.id.profile_change_password_button);
        // Signing in with each password shows that the stored password is still password1 after
        // the refused change.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(newEmail, "password1").isSuccessful());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(newEmail, "password2").isSuccessful());
    }

    /**
     * Reading under the lock on server.state() lets await see a value that the server thread has
     * just written.
     */
    private static String name(AppServer server, ServerState.Account account) {
        synchronized (server.state()) {
            return account.name;
        }
    }
}
