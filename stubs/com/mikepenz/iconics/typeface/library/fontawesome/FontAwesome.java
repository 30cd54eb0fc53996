// Small stand-in for Android-Iconics' FontAwesome typeface (com.mikepenz.iconics), which is not
// served here. The glyphs come from the Font Awesome 4.7 font that Debian ships
// (fonts-font-awesome, SIL OFL 1.1), copied to res/font/iconics_fontawesome.ttf; the code points
// are that font's. Only the icons the app names are listed. That font has no Google Play logo,
// so faw_google_play draws its "play" triangle.
package com.mikepenz.iconics.typeface.library.fontawesome;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

public final class FontAwesome implements ITypeface {
    public static final FontAwesome INSTANCE = new FontAwesome();

    private FontAwesome() {
    }

    @Override
    public int getFontRes() {
        return com.dordario.ev.R.font.iconics_fontawesome;
    }

    @Override
    public String getMappingPrefix() {
        return "faw";
    }

    @Override
    public String getFontName() {
        return "FontAwesome";
    }

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    public enum Icon implements IIcon {
        faw_database('\uf1c0'),
        faw_google_play('\uf04b');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }
}
