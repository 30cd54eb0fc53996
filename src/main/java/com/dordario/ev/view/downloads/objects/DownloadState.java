/*
 * Lists the lifecycle states a download item can be in, from idle through queued, downloading and
 * installing, and exposes them as Kotlin enum entries.
 */
package com.dordario.ev.view.downloads.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
