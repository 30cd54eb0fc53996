// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// an icon font (a font resource plus the keys of its glyphs).
package com.mikepenz.iconics.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.Iconics;

import java.util.HashMap;
import java.util.Map;

public interface ITypeface {
    /** The font resource holding the glyphs. */
    int getFontRes();

    /** The three-letter prefix that starts every key of this font ("gmd", "faw"...). */
    String getMappingPrefix();

    /** The icon for a full key (prefix included); throws if the font has no such icon. */
    IIcon getIcon(String key);

    /** The loaded font, or Typeface.DEFAULT when it can't be loaded. */
    default Typeface getRawTypeface() {
        return DefaultImpls.getRawTypeface(this);
    }

    default String getFontName() {
        return getMappingPrefix();
    }

    /** Shared bodies, callable from classes that override the default methods. */
    final class DefaultImpls {
        private static final Map<Integer, Typeface> LOADED = new HashMap<>();

        private DefaultImpls() {
        }

        public static Typeface getRawTypeface(ITypeface font) {
            int res = font.getFontRes();
            synchronized (LOADED) {
                Typeface cached = LOADED.get(res);
                if (cached != null) {
                    return cached;
                }
            }
            Typeface typeface = null;
            Context context = Iconics.getApplicationContext();
            if (context != null) {
                try {
                    typeface = ResourcesCompat.getFont(context, res);
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
            if (typeface == null) {
                // Not cached, so a later call (after init, say) tries again.
                return Typeface.DEFAULT;
            }
            synchronized (LOADED) {
                LOADED.put(res, typeface);
            }
            return typeface;
        }
    }
}
