/*
 * Zero-argument callback that marks a shared BooleanRef as set, starts the activity's update
 * check, and returns Boolean.TRUE.
 */
package com.dordario.ev.view.settings.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

final class ServerCheckCallback extends Lambda implements Function0 {
    final BooleanRef checked;

    final UpdateDatabaseActivity activity;

    ServerCheckCallback(BooleanRef booleanRef, UpdateDatabaseActivity updateDatabaseActivity) {
        super(0);
        this.checked = booleanRef;
        this.activity = updateDatabaseActivity;
    }

    @Override
    public final Boolean invoke() {
        // The flag is set before the check starts, so the caller can see afterwards that this
        // callback ran.
        this.checked.element = true;
        UpdateDatabaseActivity.runUpdateCheck(this.activity);
        return Boolean.TRUE;
    }
}
