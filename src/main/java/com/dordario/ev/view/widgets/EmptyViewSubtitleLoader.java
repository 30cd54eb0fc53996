/*
 * Zero-argument function that returns the subtitle TextView from an EmptyView's inflated view,
 * looked up by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the subtitle view in the inflated layout on first use.
final class EmptyViewSubtitleLoader extends Lambda implements Function0 {
    final EmptyView emptyView;


    @Override
    public final TextView invoke() {
        View root = EmptyView.getInflatedView(this.emptyView);
        // If the inflated view is unset, this throws UninitializedPropertyAccessException naming
        // "view". A missing id makes findViewById return null.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (TextView)root.findViewById(2131362187);
    }

    EmptyViewSubtitleLoader(EmptyView emptyView) {
        super(0);
        this.emptyView = emptyView;
    }
}
