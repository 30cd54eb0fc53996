package com.dordario.ev.view.downloads.objects;

import unnamed.wj0;
import unnamed.xj0;

/**
 * Only items in IDLE, ERROR, FILES_EXISTS_PARTIAL or PAUSED are started by DownloadManager's bulk
 * downloads.
 */
public enum DownloadState {
    IDLE,
    IN_QUEUE,
    DOWNLOADING,
    FILES_EXISTS,
    FILES_EXISTS_PARTIAL,
    ERROR,
    PAUSED,
    COMPLETED,
    CHECKING_FILES,
    DELETING_FILES,
    INSTALLING;

    private static final wj0 $ENTRIES = xj0.a(values());

    public static wj0 getEntries() {
        return $ENTRIES;
    }
}
