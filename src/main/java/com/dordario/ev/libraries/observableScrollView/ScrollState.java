/*
 * Three scroll states, STOP, UP and DOWN, which ENTRIES caches as a Kotlin EnumEntries list.
 */
package com.dordario.ev.libraries.observableScrollView;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScrollState {
    STOP,
    UP,
    DOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
