/*
 * Singleton Function1 that sets an IconicsDrawable's size from a dimension resource; MainFragment
 * passes it to apply while building the bottom bar icons.
 */
package com.dordario.ev.view.main.fragment;

import kotlin.jvm.functions.Function1;
import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

// Gives the bottom bar menu icons their size.
final class MenuIconStyler
    implements Function1 {
    public static final MenuIconStyler INSTANCE = new MenuIconStyler();

    public final void style(IconicsDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "$this$apply");
        IconicsDrawableExtensionsKt.setSizeRes(drawable, 2131165313);
    }

    @Override
    public Object invoke(Object o) {
        style((IconicsDrawable) o);
        return Unit.INSTANCE;
    }
}
