package com.dordario.ev.util.fonts;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import unnamed.PairsKt;
import unnamed.Pair;
import unnamed.RangesKt;
import unnamed.MapUtilsKt;
import kotlin.jvm.internal.Lambda;

final class IconMapFactory extends Lambda implements Function0 {
    public static final IconMapFactory INSTANCE = new IconMapFactory();

    IconMapFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        AppFontIcons.Icon[] icons;
        icons = AppFontIcons.Icon.values();
        int capacity = RangesKt.coerceAtLeast(MapUtilsKt.mapCapacity(icons.length), 16);
        LinkedHashMap destination = new LinkedHashMap(capacity);
        int index = 0;
        int count = icons.length;

        while (index < count) {
            AppFontIcons.Icon icon = icons[index];
            Pair pair = PairsKt.pairOf(icon.name(), Character.valueOf(icon.getCharacter()));
            destination.put(pair.getFirst(), pair.getSecond());
            ++index;
        }

        return (Map) destination;
    }
}
