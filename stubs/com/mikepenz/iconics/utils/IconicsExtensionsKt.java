// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// helpers for icon keys such as "gmd_close".
package com.mikepenz.iconics.utils;

public final class IconicsExtensionsKt {
    private IconicsExtensionsKt() {
    }

    /** The font prefix of a key: its first three letters ("gmd" for "gmd_close"). */
    public static String getIconPrefix(String key) {
        return key.length() > 3 ? key.substring(0, 3) : key;
    }

    /** The key with dashes turned into the underscores that icon names use. */
    public static String getClearedIconName(String key) {
        return key.replace('-', '_');
    }
}
