/*
 * Three learning states (not started, correct, wrong), with the entry list built once and reused
 * by getEntries.
 */
package com.dordario.ev.view.exercise.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExerciseLearningStatus {
    NOT_STARTED,
    CORRECT,
    WRONG;

    private static final EnumEntries VALUES_CACHE = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return VALUES_CACHE;
    }
}
