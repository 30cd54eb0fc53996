package com.dordario.ev.view.main.profile;

import unnamed.ApiResponse;
import unnamed.e31;
import unnamed.ss3;
import unnamed.zk1;

/**
 * Ignores the response of the user event request.
 */
final class NoOpDataUpdater extends zk1 implements e31 {
    /**
     * A single shared instance is passed to trackUserUpdate's post, and the event response is
     * ignored.
     */
    public static final NoOpDataUpdater INSTANCE;

    public final void ignore(ApiResponse response) {
    }

    @Override
    public Object invoke(Object response) {
        ignore((ApiResponse) response);
        return ss3.a;
    }

    NoOpDataUpdater() {
        super(1);
    }

    static {
        INSTANCE = new NoOpDataUpdater();
    }
}
