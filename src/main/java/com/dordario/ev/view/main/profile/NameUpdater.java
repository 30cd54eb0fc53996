/*
 * Merges a new email and name into a stored UserProfile, wrapped as a one-argument function passed
 * to AppSecurePreferences.updateUser; each field given as null keeps the profile's current value.
 */
package com.dordario.ev.view.main.profile;

import unnamed.UserProfile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Updates the stored user's email and name, keeping the old values where null is given.
 */
final class NameUpdater extends Lambda implements Function1 {
    final String email;
    final String name;

    public final void applyNameChange(final UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "$this$updateUser");
        // Example: built with a null email and the name "X", the stored email stays as it was and
        // only the name becomes "X". onDisplayNameUpdated relies on this.
        String str = email;
        if (str == null) {
            str = profile.getEmail();
        }
        profile.setEmail(str);
        String str2 = name;
        if (str2 == null) {
            str2 = profile.getName();
        }
        profile.setName(str2);
    }

    @Override
    public Object invoke(Object profile) {
        applyNameChange((UserProfile) profile);
        return Unit.INSTANCE;
    }

    NameUpdater(String email, String name) {
        super(1);
        this.email = email;
        this.name = name;
    }
}
