/*
 * Zero-argument function that fetches the TextView child of a BackupToggleBtn's root view by
 * resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the text view in the inflated layout on first use.
final class BackupToggleTextLoader extends Lambda implements Function0 {
    final BackupToggleBtn button;


    @Override
    public final TextView invoke() {
        View root = BackupToggleBtn.getRootView(this.button);
        // Fails fast with UninitializedPropertyAccessException for "view" when the root is unset,
        // so findViewById never runs on null.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (TextView)root.findViewById(2131363155);
    }

    BackupToggleTextLoader(BackupToggleBtn button) {
        super(0);
        this.button = button;
    }
}
