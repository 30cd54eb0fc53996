/*
 * No-argument Kotlin function creating a new AppFontIcons per call; every Icon's lazy typeface
 * shares this INSTANCE.
 */
package com.dordario.ev.util.fonts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppFontIconsFactory extends Lambda implements Function0 {
    public static final AppFontIconsFactory INSTANCE = new AppFontIconsFactory();

    AppFontIconsFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final AppFontIcons invoke() {
        return new AppFontIcons();
    }
}
