/*
 * Zero-argument function that returns the action TextView from an EmptyView's inflated view, found
 * by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the action view in the inflated layout on first use.
final class EmptyViewActionLoader extends Lambda implements Function0 {
    final EmptyView emptyView;


    @Override
    public final TextView invoke() {
        View root = EmptyView.getInflatedView(this.emptyView);
        // If the inflated view is still null, this throws UninitializedPropertyAccessException
        // naming "view" instead of dereferencing null.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (TextView)root.findViewById(2131362188);
    }

    EmptyViewActionLoader(EmptyView emptyView) {
        super(0);
        this.emptyView = emptyView;
    }
}
