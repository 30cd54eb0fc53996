/*
 * Four word states from FAILED to LEARNED; entries keeps them once, in declaration order, so
 * callers avoid copying values() on each use.
 */
package com.dordario.ev.view.unit.fragment.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordLearningState {
    FAILED,
    NOT_STARTED,
    LEARNING,
    LEARNED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
