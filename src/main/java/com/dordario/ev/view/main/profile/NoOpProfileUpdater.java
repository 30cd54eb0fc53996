package com.dordario.ev.view.main.profile;

import unnamed.ApiResponse;
import unnamed.e31;
import unnamed.ss3;
import unnamed.zk1;

/**
 * Ignores the response of the profile update request.
 */
final class NoOpProfileUpdater extends zk1 implements e31 {
    /**
     * One shared instance. The profile update response is dropped, so nothing here reacts to its
     * outcome.
     */
    public static final NoOpProfileUpdater INSTANCE;

    public final void doNothing(ApiResponse response) {
        // No action needed after profile update; intentionally left blank.
    }

    @Override
    public Object invoke(Object response) {
        doNothing((ApiResponse) response);
        return ss3.a;
    }

    NoOpProfileUpdater() {
        super(1);
    }

    static {
        INSTANCE = new NoOpProfileUpdater();
    }
}
