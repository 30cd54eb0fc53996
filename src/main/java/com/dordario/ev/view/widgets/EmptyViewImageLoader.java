/*
 * Zero-argument function that returns the ImageView child of an EmptyView's inflated view, found
 * by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the image view in the inflated layout on first use.
final class EmptyViewImageLoader extends Lambda implements Function0 {
    final EmptyView emptyView;


    @Override
    public final ImageView invoke() {
        View root = EmptyView.getInflatedView(this.emptyView);
        // Reading before inflation throws UninitializedPropertyAccessException for "view", so
        // findViewById is never called on null.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (ImageView)root.findViewById(2131362186);
    }

    EmptyViewImageLoader(EmptyView emptyView) {
        super(0);
        this.emptyView = emptyView;
    }
}
