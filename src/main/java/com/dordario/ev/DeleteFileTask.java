/*
 * Deletes one file or whole directory tree when called. It returns Kotlin's Unit, so it can be
 * passed to Completable.fromCallable and run on a background scheduler.
 */
package com.dordario.ev;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.io.FilesKt;

public final class DeleteFileTask implements Callable {

    final File file;
    @NonNull
    @Override
    public Object call() {
        this.deleteFile();
        return Unit.INSTANCE;
    }

    public final void deleteFile() {
        // The boolean that deleteRecursively returns is discarded.
        FilesKt.deleteRecursively(this.file);
    }

    public DeleteFileTask(File file) {
        super();
        this.file = file;
    }
}
