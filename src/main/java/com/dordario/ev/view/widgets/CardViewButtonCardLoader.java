/*
 * Zero-argument function that returns the MaterialCardView child of a CardViewButton's root view,
 * looked up by resource id.
 */
package com.dordario.ev.view.widgets;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Looks up the card view in the inflated layout on first use.
final class CardViewButtonCardLoader extends Lambda implements Function0 {
    final CardViewButton button;


    @Override
    public final MaterialCardView invoke() {
        View root = CardViewButton.getRootView(this.button);
        // If the root is still null, this throws UninitializedPropertyAccessException naming
        // "view", so the lookup below only runs once the layout exists.
        if(root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            root = null;
        }

        return (MaterialCardView)root.findViewById(2131363151);
    }

    CardViewButtonCardLoader(CardViewButton button) {
        super(0);
        this.button = button;
    }
}
