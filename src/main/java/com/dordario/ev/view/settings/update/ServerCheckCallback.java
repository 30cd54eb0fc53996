package com.dordario.ev.view.settings.update;

import unnamed.NoArgFunction;
import unnamed.BooleanRef;
import unnamed.LambdaBase;

/**
 * One-time startup callback. It marks the shared flag before starting the update, so onCreate does
 * not start it a second time.
 */
final class ServerCheckCallback extends LambdaBase implements NoArgFunction {
    final BooleanRef checked;

    final UpdateDatabaseActivity activity;

    ServerCheckCallback(BooleanRef booleanRef, UpdateDatabaseActivity updateDatabaseActivity) {
        super(0);
        this.checked = booleanRef;
        this.activity = updateDatabaseActivity;
    }

    @Override
    public final Boolean invoke() {
        this.checked.element = true;
        UpdateDatabaseActivity.runUpdateCheck(this.activity);
        return Boolean.TRUE;
    }
}
