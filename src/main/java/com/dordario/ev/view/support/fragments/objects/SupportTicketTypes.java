package com.dordario.ev.view.support.fragments.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/*
 * Types of support tickets a user can create.
 */
public enum SupportTicketTypes {
    /**
     * The declaration order here is the order of the entries list, so adding or reordering
     * constants changes it.
     */
    TECHNICAL,
    FINANCE,
    COMMENT,
    REPORT_ERROR;

    /**
     * Built once from values(), so callers share one list instead of copying the array on each
     * call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
