package com.dordario.ev.util.fonts;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.NoArgFunction;
import unnamed.PairsKt;
import unnamed.Pair;
import unnamed.RangesKt;
import unnamed.MapUtilsKt;
import unnamed.LambdaBase;

final class IconMapFactory extends LambdaBase implements NoArgFunction {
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
