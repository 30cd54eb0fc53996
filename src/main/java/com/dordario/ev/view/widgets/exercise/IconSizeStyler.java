/*
 * Styles an icon drawable for ExerciseSelectableText.applyIcon. As a one-argument Kotlin function,
 * it gives the drawable a fixed dimension resource as its size and the stored int as its colour.
 */
package com.dordario.ev.view.widgets.exercise;

import kotlin.jvm.functions.Function1;
import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

final class IconSizeStyler extends Lambda implements Function1 {
    final int size;

    public final void applyStyle(IconicsDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "$this$apply");
        // The size is the same dimension resource for every icon; only the colour int varies
        // between instances.
        IconicsDrawableExtensionsKt.setSizeRes(drawable, 2131165459);
        IconicsDrawableExtensionsKt.setColorInt(drawable, this.size);
    }

    @Override
    public Object invoke(Object obj) {
        applyStyle((IconicsDrawable) obj);
        return Unit.INSTANCE;
    }

    IconSizeStyler(int i) {
        super(1);
        this.size = i;
    }
}
