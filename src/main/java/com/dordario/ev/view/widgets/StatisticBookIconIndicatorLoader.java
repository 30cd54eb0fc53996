/*
 * A Kotlin lazy initializer that returns the indicator FrameLayout from a StatisticBookIcon's
 * inflated root, found by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the active indicator in the inflated layout on first use.
final class StatisticBookIconIndicatorLoader extends Lambda implements Function0 {
    final StatisticBookIcon bookIcon;


    @Override
    public final FrameLayout invoke() {
        View root = StatisticBookIcon.extractRootView(this.bookIcon);
        // A null root throws UninitializedPropertyAccessException for "view". This lookup first
        // runs when setAsActive is called, which is always after init.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (FrameLayout)root.findViewById(2131362989);
    }

    StatisticBookIconIndicatorLoader(StatisticBookIcon bookIcon) {
        super(0);
        this.bookIcon = bookIcon;
    }
}
