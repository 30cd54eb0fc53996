// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// the registry of icon fonts, found by their key prefix.
package com.mikepenz.iconics;

import android.content.Context;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Iconics {
    private static final Map<String, ITypeface> FONTS = new LinkedHashMap<>();
    private static volatile Context applicationContext;

    static {
        // The bundled fonts are known without registration, as with the library's own fonts.
        FONTS.put(GoogleMaterial.INSTANCE.getMappingPrefix(), GoogleMaterial.INSTANCE);
        FONTS.put(FontAwesome.INSTANCE.getMappingPrefix(), FontAwesome.INSTANCE);
    }

    private Iconics() {
    }

    /** Keeps the application context, which fonts are loaded with. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /** init, then registers the given fonts too. */
    public static void init(Context context, ITypeface[] fonts) {
        init(context);
        if (fonts != null) {
            for (ITypeface font : fonts) {
                registerFont(font);
            }
        }
    }

    public static boolean isInitDone() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Adds a font under its prefix; a font with the same prefix is replaced. */
    public static boolean registerFont(ITypeface font) {
        synchronized (FONTS) {
            FONTS.put(font.getMappingPrefix(), font);
        }
        return true;
    }

    /** The font registered under a prefix (the first three letters of a key), or null. */
    public static ITypeface findFont(String prefix, Context context) {
        if (context != null && applicationContext == null) {
            init(context);
        }
        if (prefix == null) {
            return null;
        }
        String key = prefix.length() > 3 ? prefix.substring(0, 3) : prefix;
        synchronized (FONTS) {
            return FONTS.get(key);
        }
    }

    public static ITypeface findFont(String prefix) {
        return findFont(prefix, null);
    }

    /**
     * The icon for a full key such as "gmd_close" or "gmd-close" (dashes count as underscores),
     * or null when no registered font has it.
     */
    public static IIcon getIcon(String key) {
        if (key == null || key.length() < 3) {
            return null;
        }
        String clean = key.trim().replace('-', '_');
        ITypeface font = findFont(clean.substring(0, 3));
        if (font == null) {
            return null;
        }
        try {
            return font.getIcon(clean);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
