/*
 * Lists three kinds of offline backup; entries gives them in declaration order.
 */
package com.dordario.ev.view.settings.backup.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackupOfflineType {
    APP_UPDATE,
    LOGOUT,
    AUTO_BACKUP;

    private static final EnumEntries<BackupOfflineType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BackupOfflineType> getEntries() {
        return entries;
    }
}
