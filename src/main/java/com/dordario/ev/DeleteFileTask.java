package com.dordario.ev;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.Callable;

import unnamed.BackupUris;
import unnamed.KotlinUnit;

/**
 * Callable wrapper so the deletion of one file can run as a task.
 */
public final class DeleteFileTask implements Callable {

    final File file;
    @NonNull
    @Override
    public Object call() {
        this.deleteFile();
        return KotlinUnit.instance;
    }

    public final void deleteFile() {
        BackupUris.delete(this.file);
    }

    public DeleteFileTask(File file) {
        super();
        this.file = file;
    }
}
