/*
 * No-argument Kotlin function building the icon name to character map behind AppFontIcons.iconMap.
 * It walks Icon.values() in declaration order into a LinkedHashMap, so iterating the map keeps
 * that order.
 */
package com.dordario.ev.util.fonts;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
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
        // mapCapacity allows for the default load factor and the result is floored at 16: five
        // icons give 5 / 0.75 + 1, about 7, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(icons.length), 16);
        LinkedHashMap destination = new LinkedHashMap(capacity);
        int index = 0;
        int count = icons.length;

        while (index < count) {
            AppFontIcons.Icon icon = icons[index];
            Pair pair = TuplesKt.to(icon.name(), Character.valueOf(icon.getCharacter()));
            destination.put(pair.getFirst(), pair.getSecond());
            ++index;
        }

        return (Map) destination;
    }
}
