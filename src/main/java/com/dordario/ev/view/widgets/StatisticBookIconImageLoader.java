/*
 * A Kotlin lazy initializer that returns the ImageView child of a StatisticBookIcon's inflated
 * root, found by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the image view in the inflated layout on first use.
final class StatisticBookIconImageLoader extends Lambda implements Function0 {
    final StatisticBookIcon bookIcon;


    @Override
    public final ImageView invoke() {
        View root = StatisticBookIcon.extractRootView(this.bookIcon);
        // If the root is read before init sets it, this throws
        // UninitializedPropertyAccessException for "view". Through the Lazy, a successful lookup
        // runs once and is cached.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (ImageView)root.findViewById(2131362988);
    }

    StatisticBookIconImageLoader(StatisticBookIcon bookIcon) {
        super(0);
        this.bookIcon = bookIcon;
    }
}
