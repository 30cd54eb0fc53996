package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

// Looks up the text view in the inflated layout on first use.
final class BackupToggleTextLoader extends LambdaBase implements NoArgFunction {
    final BackupToggleBtn button;


    @Override
    public final TextView invoke() {
        // Reached only through the owner's lazy field, so the owner must inflate its layout first;
        // otherwise the root read here is null.
        View root = BackupToggleBtn.getRootView(this.button);
        if(root == null) {
            Intrinsics.x("view");
            root = null;
        }

        return (TextView)root.findViewById(2131363155);
    }

    BackupToggleTextLoader(BackupToggleBtn button) {
        super(0);
        this.button = button;
    }
}
