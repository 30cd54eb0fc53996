// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// one glyph of an icon font, as the app's icon enums describe it.
package com.mikepenz.iconics.typeface;

public interface IIcon {
    /** Full key of the icon, its font's prefix included (e.g. "gmd_close"). */
    String getName();

    /** The glyph's character in its font. */
    char getCharacter();

    /** The font the glyph belongs to. */
    ITypeface getTypeface();

    /** The key in braces, as icon text uses it: "{gmd_close}". */
    default String getFormattedName() {
        return DefaultImpls.getFormattedName(this);
    }

    /** Shared bodies, callable from classes that override the default methods. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getFormattedName(IIcon icon) {
            return "{" + icon.getName() + "}";
        }
    }
}
