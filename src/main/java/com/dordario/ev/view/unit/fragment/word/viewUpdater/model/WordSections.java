/*
 * Lists the six sections of a word display in a fixed order; getEntries exposes them in that
 * declaration order as Kotlin enum entries.
 */
package com.dordario.ev.view.unit.fragment.word.viewUpdater.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordSections {
    WORD,
    DEFINITION,
    EXAMPLE,
    PICTURE,
    NOTE,
    EXTRA_CONTENT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
