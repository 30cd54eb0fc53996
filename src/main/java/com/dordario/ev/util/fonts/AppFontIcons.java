package com.dordario.ev.util.fonts;

import android.graphics.Typeface;

import unnamed.IconSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.IconFont;
import unnamed.AbstractBaseComponent;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class AppFontIcons implements IconFont {

    private final Lazy iconMap = AbstractBaseComponent.lazy(IconMapFactory.INSTANCE);

    public enum Icon implements IconSource {

        eew_speed_50('\ue900'),
        eew_speed_75('\ue901'),
        eew_speed_100('\ue902'),
        eew_speed_150('\ue903'),
        eew_speed_200('\ue904'),;

        static {
            entries = EnumEntriesKt.enumEntries(values());
        }
        private Icon(char character) {
            this.character = character;
            Lazy lazy = AbstractBaseComponent.lazy(AppFontIconsFactory.INSTANCE);
            this.typeface = lazy;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return this.character;
        }

        @Override
        public IconFont getTypeface() {
            Lazy lazy = this.typeface;
            return (IconFont) lazy.getValue();
        }

        public String getFormattedName() {
            return IconSource.DefaultImpls.getFormattedName(this);
        }

        private final char character;
        private final Lazy typeface;        private static final EnumEntries entries;

        public static EnumEntries getEntries() {
            return entries;
        }


    }

    @Override
    public IconSource getIcon(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return AppFontIcons.Icon.valueOf(key);
    }

    @Override
    public Typeface getRawTypeface() {
        return IconFont.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public String getMappingPrefix() {
        return "eew";
    }

    @Override
    public int getFontRes() {
        return 2131296256;
    }
}
