/*
 * Zero-argument function that returns the TextView child of a CardViewButton's root view, looked
 * up by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the text view in the inflated layout on first use.
final class CardViewButtonTextLoader extends Lambda implements Function0 {
    final CardViewButton button;


    @Override
    public final TextView invoke() {
        View root = CardViewButton.getRootView(this.button);
        // An unset root throws UninitializedPropertyAccessException for "view". findViewById
        // returns null when no view with this id is in the tree.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (TextView)root.findViewById(2131363152);
    }

    CardViewButtonTextLoader(CardViewButton button) {
        super(0);
        this.button = button;
    }
}
