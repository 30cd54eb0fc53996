/*
 * A Kotlin lazy initializer that returns the progress label TextView from a ProgressView's
 * inflated root, found by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the progress text view in the inflated layout on first use.
final class ProgressViewTextLoader extends Lambda implements Function0 {
    final ProgressView progressView;


    @Override
    public final TextView invoke() {
        View root = ProgressView.extractRootView(this.progressView);
        // If rootView is still null, this throws UninitializedPropertyAccessException for "view".
        // It is first reached from init, right after inflation.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (TextView)root.findViewById(2131362698);
    }

    ProgressViewTextLoader(ProgressView progressView) {
        super(0);
        this.progressView = progressView;
    }
}
