/*
 * A Kotlin lazy initializer that returns the ProgressBar child of a ProgressView's inflated root,
 * found by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the progress bar in the inflated layout on first use.
final class ProgressViewBarLoader extends Lambda implements Function0 {
    final ProgressView progressView;


    @Override
    public final ProgressBar invoke() {
        View root = ProgressView.extractRootView(this.progressView);
        // If it runs before init sets rootView, this throws UninitializedPropertyAccessException
        // for "view". ProgressView creates its lazies before init but reads them only afterwards.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (ProgressBar)root.findViewById(2131362697);
    }

    ProgressViewBarLoader(ProgressView progressView) {
        super(0);
        this.progressView = progressView;
    }
}
