package com.dordario.ev.view.search;

import kotlin.jvm.functions.Function1;
import unnamed.IconBuilder;
import unnamed.IconStyleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared stateless styler for the clear icon that sets the icon size and color from resources.
 */
final class ClearIconStyler extends Lambda implements Function1 {
    public static final ClearIconStyler INSTANCE = new ClearIconStyler();

    ClearIconStyler() {
        super(1);
    }

    public final void applyClearIconStyle(IconBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$apply");
        IconStyleKt.setIconSize(builder, 2131165882);
        IconStyleKt.setIconColor(builder, 2131100069);
    }

    @Override
    public Object invoke(Object builder) {
        // Adapts the untyped Function1 call to the typed method and always returns Unit.
        this.applyClearIconStyle((IconBuilder) builder);
        return Unit.INSTANCE;
    }
}
