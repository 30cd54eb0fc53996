/*
 * Lazily supplies the TextView of an ExerciseSelectableText, found by id in the owner's inflated
 * root; it initializes textViewLazy.
 */
package com.dordario.ev.view.widgets.exercise;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SelectableTextProvider extends Lambda implements Function0 {
    final ExerciseSelectableText owner;

    @Override
    public final TextView invoke() {
        View view = ExerciseSelectableText.getRootViewOf(this.owner);
        // A null root means the layout was not inflated yet, and the thrown exception stops the
        // lookup.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            view = null;
        }
        return (TextView) view.findViewById(2131362195);
    }

    SelectableTextProvider(ExerciseSelectableText exerciseSelectableText) {
        super(0);
        this.owner = exerciseSelectableText;
    }
}
