package com.dordario.ev.view.main.profile;

import unnamed.ApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the response of the profile update request.
 */
final class NoOpProfileUpdater extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }

    NoOpProfileUpdater() {
        super(1);
    }

    static {
        INSTANCE = new NoOpProfileUpdater();
    }
}
