package com.dordario.ev.libraries.observableScrollView;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum ScrollState {
    STOP,
    UP,
    DOWN;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
