/*
 * Lazily supplies the icon view of an ExerciseSelectableText, found by id in the owner's inflated
 * root; it serves as the initializer of the owner's iconViewLazy.
 */
package com.dordario.ev.view.widgets.exercise;

import android.view.View;

import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SelectableIconProvider extends Lambda implements Function0 {
    final ExerciseSelectableText owner;

    @Override
    public final IconicsImageView invoke() {
        View view = ExerciseSelectableText.getRootViewOf(this.owner);
        // Before inflation the root is null and Kotlin's uninitialized-property exception is
        // thrown, so the lazy icon must not be read earlier.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            view = null;
        }
        return (IconicsImageView) view.findViewById(2131362194);
    }

    SelectableIconProvider(ExerciseSelectableText exerciseSelectableText) {
        super(0);
        this.owner = exerciseSelectableText;
    }
}
