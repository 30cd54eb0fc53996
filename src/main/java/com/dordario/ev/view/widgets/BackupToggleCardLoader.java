package com.dordario.ev.view.widgets;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

// Looks up the card view in the inflated layout on first use.
final class BackupToggleCardLoader extends LambdaBase implements NoArgFunction {
    final BackupToggleBtn button;


    @Override
    public final MaterialCardView invoke() {
        View root = BackupToggleBtn.getRootView(this.button);
        if(root == null) {
            Intrinsics.x("view");
            root = null;
        }

        // Returns null when the id is missing from the layout. A view of another type under this
        // id makes the cast throw.
        return (MaterialCardView)root.findViewById(2131363154);
    }

    BackupToggleCardLoader(BackupToggleBtn button) {
        super(0);
        this.button = button;
    }
}
