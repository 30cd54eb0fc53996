/*
 * Declares the two sound playback states, PLAYING and PAUSED, with a cached, read-only list of
 * both constants.
 */
package com.dordario.ev.view.unit.soundPlayer.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SoundPlaybackState {
    PLAYING,
    PAUSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
