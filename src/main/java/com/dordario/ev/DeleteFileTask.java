package com.dordario.ev;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.Callable;

import unnamed.BackupUris;
import kotlin.Unit;

/**
 * Callable wrapper so the deletion of one file can run as a task.
 */
public final class DeleteFileTask implements Callable {

    final File file;
    @NonNull
    @Override
    public Object call() {
        this.deleteFile();
        return Unit.INSTANCE;
    }

    public final void deleteFile() {
        BackupUris.delete(this.file);
    }

    public DeleteFileTask(File file) {
        super();
        this.file = file;
    }
}
