/*
 * Serves as a shared, stateless callback that receives the ApiResponse from the tracking event
 * posted after a profile reload and discards it; INSTANCE is the single copy used.
 */
package com.dordario.ev.view.main.profile;

import unnamed.ApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the response of the user event request.
 */
final class NoOpDataUpdater extends Lambda implements Function1 {
    public static final NoOpDataUpdater INSTANCE;

    public final void ignore(ApiResponse response) {
    }

    @Override
    public Object invoke(Object response) {
        ignore((ApiResponse) response);
        return Unit.INSTANCE;
    }

    NoOpDataUpdater() {
        super(1);
    }

    static {
        INSTANCE = new NoOpDataUpdater();
    }
}
