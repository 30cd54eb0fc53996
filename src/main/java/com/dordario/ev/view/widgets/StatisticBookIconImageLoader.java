package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.ImageView;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

// Looks up the image view in the inflated layout on first use.
final class StatisticBookIconImageLoader extends LambdaBase implements NoArgFunction {
    final StatisticBookIcon bookIcon;


    @Override
    public final ImageView invoke() {
        // First triggered in init when a drawable attribute is given, after inflation has set the
        // root that extractRootView returns.
        View root = StatisticBookIcon.extractRootView(this.bookIcon);
        if(root == null) {
            Intrinsics.x("view");
            root = null;
        }

        return (ImageView)root.findViewById(2131362988);
    }

    StatisticBookIconImageLoader(StatisticBookIcon bookIcon) {
        super(0);
        this.bookIcon = bookIcon;
    }
}
