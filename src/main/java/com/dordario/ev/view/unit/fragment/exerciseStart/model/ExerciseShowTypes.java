/*
 * Four exercise show modes; entries holds them once as a read-only list in declaration order, with
 * CONTINUE first.
 */
package com.dordario.ev.view.unit.fragment.exerciseStart.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExerciseShowTypes {
    CONTINUE,
    CONTINUE_WRONG,
    START_NEW,
    SHOW_EXERCISES;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
