/*
 * Defines an icon font for the Iconics library. Each Icon constant pairs its name with one
 * private-use character, and getIcon finds an icon by constant name. Every Icon holds its own lazy
 * typeface that builds a new AppFontIcons through AppFontIconsFactory on first use. iconMap lazily
 * builds a name-to-character map through IconMapFactory.
 */
package com.dordario.ev.util.fonts;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.mikepenz.iconics.typeface.ITypeface;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class AppFontIcons implements ITypeface {

    private final Lazy iconMap = LazyKt.lazy(IconMapFactory.INSTANCE);

    public enum Icon implements IIcon {

        eew_speed_50('\ue900'),
        eew_speed_75('\ue901'),
        eew_speed_100('\ue902'),
        eew_speed_150('\ue903'),
        eew_speed_200('\ue904'),;

        static {
            // Builds the Kotlin entries list from values() once, when the enum class loads.
            entries = EnumEntriesKt.enumEntries(values());
        }
        private Icon(char character) {
            this.character = character;
            Lazy lazy = LazyKt.lazy(AppFontIconsFactory.INSTANCE);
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
        public ITypeface getTypeface() {
            Lazy lazy = this.typeface;
            return (ITypeface) lazy.getValue();
        }

        public String getFormattedName() {
            return IIcon.DefaultImpls.getFormattedName(this);
        }

        private final char character;
        private final Lazy typeface;        private static final EnumEntries entries;

        public static EnumEntries getEntries() {
            return entries;
        }


    }

    @Override
    public IIcon getIcon(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // valueOf needs the exact constant name, such as eew_speed_50; any other key throws
        // IllegalArgumentException.
        return AppFontIcons.Icon.valueOf(key);
    }

    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public String getMappingPrefix() {
        // Matches the eew_ start shared by every constant name.
        return "eew";
    }

    @Override
    public int getFontRes() {
        return 2131296256;
    }
}
