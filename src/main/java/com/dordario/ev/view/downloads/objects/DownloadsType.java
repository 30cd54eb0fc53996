/*
 * Distinguishes the two kinds of downloadable content, sounds and pictures, and exposes them as
 * Kotlin enum entries.
 */
package com.dordario.ev.view.downloads.objects;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DownloadsType {
    SOUNDS,

    PICTURES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
