package com.dordario.ev.view.main.fragment;

import kotlin.jvm.functions.Function1;
import unnamed.IconDrawable;
import unnamed.IconDrawableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Gives the bottom bar menu icons their size.
final class MenuIconStyler
    implements Function1 {
    /**
     * Stateless, so one shared instance styles every menu icon.
     */
    public static final MenuIconStyler INSTANCE = new MenuIconStyler();

    public final void style(IconDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "$this$apply");
        IconDrawableKt.setSizeRes(drawable, 2131165313);
    }

    @Override
    public Object invoke(Object o) {
        style((IconDrawable) o);
        return Unit.INSTANCE;
    }
}
