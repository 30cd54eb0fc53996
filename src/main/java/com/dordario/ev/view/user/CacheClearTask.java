/*
 * Clears a flag in InfoStore by setting it to 0 for the held context, and returns Unit so
 * Completable.fromCallable can run it on a background scheduler.
 */
package com.dordario.ev.view.user;

import android.content.Context;

import java.util.concurrent.Callable;

import unnamed.InfoStore;
import kotlin.Unit;

public final class CacheClearTask implements Callable {
    final Context context;

    public final void clearCache() {
        InfoStore.INSTANCE.setFlag(0, this.context);
    }

    @Override
    public Object call() {
        clearCache();
        return Unit.INSTANCE;
    }

    public CacheClearTask(Context context) {
        this.context = context;
    }
}
