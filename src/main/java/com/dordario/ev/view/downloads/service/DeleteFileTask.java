/*
 * Wraps deletion of one download's local file in a Callable so bind can run it on an IO thread.
 * The item code is mapped to a file name through BackupUris.
 */
package com.dordario.ev.view.downloads.service;

import java.util.concurrent.Callable;

import unnamed.AppUtils;
import unnamed.BackupUris;
import unnamed.DownloadItem;
import kotlin.Unit;

public final class DeleteFileTask implements Callable {
    final DownloadItem item;

    public DeleteFileTask(DownloadItem item) {
        this.item = item;
    }

    public final void deleteFile() {
        BackupUris.deleteFile(AppUtils.toFile(BackupUris.instance.getFileNameByCode(item.getCode())));
    }

    @Override
    public Object call() {
        this.deleteFile();
        return Unit.INSTANCE;
    }
}
