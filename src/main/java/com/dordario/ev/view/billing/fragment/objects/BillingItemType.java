/*
 * Lists seven kinds of billing item and keeps them in a Kotlin EnumEntries list, built once from
 * values(), which getEntries returns.
 */
package com.dordario.ev.view.billing.fragment.objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingItemType {
    PURCHASE,
    RESTORE,
    RESTORE_TOKEN,
    RESTORE_MARKET,
    DOWNLOAD,
    PURCHASE_LIST,
    SUPPORT;

    private static final EnumEntries<BillingItemType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
