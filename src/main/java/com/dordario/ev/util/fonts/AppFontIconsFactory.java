package com.dordario.ev.util.fonts;

import unnamed.NoArgFunction;
import unnamed.LambdaBase;

final class AppFontIconsFactory extends LambdaBase implements NoArgFunction {
    public static final AppFontIconsFactory INSTANCE = new AppFontIconsFactory();

    AppFontIconsFactory() {
        super(0);
    }

    @Override
    public final AppFontIcons invoke() {
        return new AppFontIcons();
    }
}
