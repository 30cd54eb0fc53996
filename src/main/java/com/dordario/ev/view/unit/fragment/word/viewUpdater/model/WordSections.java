package com.dordario.ev.view.unit.fragment.word.viewUpdater.model;

import unnamed.wj0;
import unnamed.xj0;

public enum WordSections {
    WORD,
    DEFINITION,
    EXAMPLE,
    PICTURE,
    NOTE,
    EXTRA_CONTENT;

    /**
     * Built once at class load from values(), which lists the constants in declaration order.
     */
    private static final wj0 entries = xj0.a(values());

    public static wj0 getEntries() {
        return entries;
    }
}
