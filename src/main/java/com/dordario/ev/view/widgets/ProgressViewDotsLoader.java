/*
 * A Kotlin lazy initializer that returns the DilatingDotsProgressBar child of a ProgressView's
 * inflated root, found by resource id and cast.
 */
package com.dordario.ev.view.widgets;

import android.view.View;

import com.dordario.ev.libraries.dotProgress.DilatingDotsProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the dots progress bar in the inflated layout on first use.
final class ProgressViewDotsLoader extends Lambda implements Function0 {
    final ProgressView progressView;


    @Override
    public final DilatingDotsProgressBar invoke() {
        View root = ProgressView.extractRootView(this.progressView);
        // An unset root throws UninitializedPropertyAccessException for "view". Through the Lazy,
        // a successful lookup happens once, on the first setLoading or setVisibleWithoutProgress
        // call.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (DilatingDotsProgressBar)root.findViewById(2131362696);
    }

    ProgressViewDotsLoader(ProgressView progressView) {
        super(0);
        this.progressView = progressView;
    }
}
