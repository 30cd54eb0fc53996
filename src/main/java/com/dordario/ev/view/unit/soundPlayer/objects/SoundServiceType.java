/*
 * Declares the four sound service playback modes and exposes a cached, read-only list of them in
 * declaration order.
 */
package com.dordario.ev.view.unit.soundPlayer.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SoundServiceType {
    PLAY_ALL,
    PLAY_ALL_READING,
    PLAY_READING,
    PLAY_ALL_REVIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
