package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

// Looks up the subtitle view in the inflated layout on first use.
final class EmptyViewSubtitleLoader extends LambdaBase implements NoArgFunction {
    final EmptyView emptyView;


    @Override
    public final TextView invoke() {
        // Depends on the owner having inflated its layout; before that, the view read here is
        // null.
        View root = EmptyView.getInflatedView(this.emptyView);
        if(root == null) {
            Intrinsics.x("view");
            root = null;
        }

        return (TextView)root.findViewById(2131362187);
    }

    EmptyViewSubtitleLoader(EmptyView emptyView) {
        super(0);
        this.emptyView = emptyView;
    }
}
