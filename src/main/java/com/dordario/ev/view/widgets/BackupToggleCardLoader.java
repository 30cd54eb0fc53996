/*
 * Zero-argument function that returns the MaterialCardView child of a BackupToggleBtn's root view,
 * found by resource id and cast.
 */
package com.dordario.ev.view.widgets;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the card view in the inflated layout on first use.
final class BackupToggleCardLoader extends Lambda implements Function0 {
    final BackupToggleBtn button;


    @Override
    public final MaterialCardView invoke() {
        View root = BackupToggleBtn.getRootView(this.button);
        // A null root means the view property was read before it was set, so this throws
        // UninitializedPropertyAccessException for "view" instead of calling findViewById on null.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (MaterialCardView)root.findViewById(2131363154);
    }

    BackupToggleCardLoader(BackupToggleBtn button) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.button = button;
    }
}
