/*
 * Copies the live Firebase user's email-verified status into a stored UserProfile, wrapped as a
 * one-argument function that the presenter hands to AppSecurePreferences.updateUser after a
 * successful email change.
 */
package com.dordario.ev.view.main.profile;

import com.google.firebase.auth.FirebaseUser;

import unnamed.UserProfile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the stored user's verified flag from the current Firebase user.
 */
final class EmailVerifiedUpdater extends Lambda implements Function1 {
    final ProfilePresenterImpl presenter;

    public final void updateVerifiedFlag(final UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "$this$updateUser");
        final FirebaseUser firebaseUser = ProfilePresenterImpl.firebaseUserOf(presenter);
        // A null Firebase user, as when no one is signed in, stores false rather than keeping the
        // old flag.
        userProfile.setVerified(firebaseUser != null ? firebaseUser.isEmailVerified() : false);
    }

    @Override
    public Object invoke(Object profile) {
        updateVerifiedFlag((UserProfile) profile);
        return Unit.INSTANCE;
    }

    EmailVerifiedUpdater(ProfilePresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
