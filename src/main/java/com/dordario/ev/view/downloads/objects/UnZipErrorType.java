package com.dordario.ev.view.downloads.objects;

import unnamed.wj0;
import unnamed.xj0;

public enum UnZipErrorType {
    ZIP_EXCEPTION,

    IO_EXCEPTION;

    /**
     * Built once from values(), so getEntries() returns the same object on every call.
     */
    private static final wj0 $ENTRIES = xj0.a(values());

    public static wj0 getEntries() {
        return $ENTRIES;
    }
}
