package com.dordario.ev.view.main.profile;

import com.google.firebase.auth.FirebaseUser;

import unnamed.UserProfile;
import unnamed.e31;
import unnamed.eh1;
import unnamed.ss3;
import unnamed.zk1;

/**
 * Sets the stored user's verified flag from the current Firebase user.
 */
final class EmailVerifiedUpdater extends zk1 implements e31 {
    final ProfilePresenterImpl presenter;

    public final void updateVerifiedFlag(final UserProfile userProfile) {
        eh1.g(userProfile, "$this$updateUser");
        final FirebaseUser firebaseUser = ProfilePresenterImpl.firebaseUserOf(presenter);
        // Reads the presenter's Firebase user when the update runs, not when this updater was
        // built. With no Firebase user, the stored flag becomes false.
        userProfile.setVerified(firebaseUser != null ? firebaseUser.d() : false);
    }

    @Override
    public Object invoke(Object profile) {
        updateVerifiedFlag((UserProfile) profile);
        return ss3.a;
    }

    EmailVerifiedUpdater(ProfilePresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
