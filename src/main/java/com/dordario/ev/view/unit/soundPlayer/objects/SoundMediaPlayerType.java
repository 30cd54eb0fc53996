/*
 * Declares the two kinds of sound media player, LOCAL and SERVICE, with a cached, read-only list
 * of both constants.
 */
package com.dordario.ev.view.unit.soundPlayer.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SoundMediaPlayerType {
    LOCAL,
    SERVICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
