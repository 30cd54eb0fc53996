/*
 * Names the two kinds of unzip failure, zip format or I/O, and exposes them as Kotlin enum
 * entries.
 */
package com.dordario.ev.view.downloads.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UnZipErrorType {
    ZIP_EXCEPTION,

    IO_EXCEPTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
