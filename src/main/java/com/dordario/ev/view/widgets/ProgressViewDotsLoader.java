package com.dordario.ev.view.widgets;

import android.view.View;

import com.dordario.ev.libraries.dotProgress.DilatingDotsProgressBar;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

// Looks up the dots progress bar in the inflated layout on first use.
final class ProgressViewDotsLoader extends LambdaBase implements NoArgFunction {
    final ProgressView progressView;


    @Override
    public final DilatingDotsProgressBar invoke() {
        View root = ProgressView.extractRootView(this.progressView);
        if(root == null) {
            Intrinsics.x("view");
            root = null;
        }

        // First reached from setLoading or setVisibleWithoutProgress, which run after init, so the
        // root is already inflated here.
        return (DilatingDotsProgressBar)root.findViewById(2131362696);
    }

    ProgressViewDotsLoader(ProgressView progressView) {
        super(0);
        this.progressView = progressView;
    }
}
