/*
 * Runs the stored-account logout as a Callable, so the presenter's sign-out can execute it on a
 * background scheduler.
 */
package com.dordario.ev.view.main.profile;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SignOutCallable implements Callable {
    public final void invoke() {
        AppSecurePreferences.INSTANCE.logout(true);
    }

    @Override
    public Object call() {
        invoke();
        return Unit.INSTANCE;
    }
}
