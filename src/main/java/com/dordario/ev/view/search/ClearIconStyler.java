/*
 * Shared one-argument function that styles an icon drawable with a fixed size and color resource;
 * the search fragment applies it when building the field's clear icon.
 */
package com.dordario.ev.view.search;

import kotlin.jvm.functions.Function1;
import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class ClearIconStyler extends Lambda implements Function1 {
    public static final ClearIconStyler INSTANCE = new ClearIconStyler();

    ClearIconStyler() {
        super(1);
    }

    public final void applyClearIconStyle(IconicsDrawable builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$apply");
        IconicsDrawableExtensionsKt.setSizeRes(builder, 2131165882);
        IconicsDrawableExtensionsKt.setColorRes(builder, 2131100069);
    }

    @Override
    public Object invoke(Object builder) {
        // Casts the generic argument and returns Unit, so the styler can be passed wherever a
        // Kotlin one-argument function is expected.
        this.applyClearIconStyle((IconicsDrawable) builder);
        return Unit.INSTANCE;
    }
}
