package com.dordario.ev.view.downloads.objects;

import androidx.annotation.Keep;

import unnamed.wj0;
import unnamed.xj0;

@Keep
public enum DownloadsType {
    SOUNDS,

    PICTURES;

    private static final wj0 $ENTRIES = xj0.a(values());

    public static wj0 getEntries() {
        return $ENTRIES;
    }
}
