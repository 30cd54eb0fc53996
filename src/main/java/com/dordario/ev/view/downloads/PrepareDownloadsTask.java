/*
 * Wraps the work started after permission request 103 is granted as a Callable, so the presenter
 * can hand it to an RxJava Completable on the IO scheduler. call runs the work synchronously and
 * returns Unit.
 */
package com.dordario.ev.view.downloads;

import android.content.Context;

import java.util.concurrent.Callable;

import unnamed.AppUtils;
import unnamed.BackupUris;
import kotlin.Unit;
import unnamed.SoundFileResolver;

public final class PrepareDownloadsTask implements Callable {

    final Context context;

    @Override
    public Object call() {
        runInBackground();
        return Unit.INSTANCE;
    }

    /**
     * Prepares the backup uris, logging any failure, then resolves the sound files.
     */
    public final void runInBackground() {
        try {
            BackupUris.prepareUris();
        } catch (Exception ex) {
            AppUtils.logErrorDefault(ex, true, false, 2, null);
        }

        SoundFileResolver.resolveSounds(this.context);
    }

    public PrepareDownloadsTask(Context context) {
        super();
        this.context = context;
    }
}
