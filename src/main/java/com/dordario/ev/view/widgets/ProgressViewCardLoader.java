/*
 * A Kotlin lazy initializer that returns the MaterialCardView child of a ProgressView's inflated
 * root, found by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the card view in the inflated layout on first use.
final class ProgressViewCardLoader extends Lambda implements Function0 {
    final ProgressView progressView;


    @Override
    public final MaterialCardView invoke() {
        View root = ProgressView.extractRootView(this.progressView);
        // A null root throws UninitializedPropertyAccessException for "view". Because Lazy caches
        // only a successful result, a later call would retry the lookup.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (MaterialCardView)root.findViewById(2131362695);
    }

    ProgressViewCardLoader(ProgressView progressView) {
        super(0);
        this.progressView = progressView;
    }
}
