/*
 * Wraps ExerciseWordBankOptionsView.onOptionBlankSpaceClicked as a one-argument Kotlin function
 * reference, so an option view can hand its owner a callback when a blank is tapped.
 */
package com.dordario.ev.view.widgets.exercise;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class BlankSpaceClickHandler extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object obj) {
        onOptionBlankSpaceClicked2((Function1) obj);
        return Unit.INSTANCE;
    }

    public final void onOptionBlankSpaceClicked2(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "p0");
        ((ExerciseWordBankOptionsView) this.receiver).onOptionBlankSpaceClicked(function1);
    }

    BlankSpaceClickHandler(Object obj) {
        // Arity 1, the bound receiver and the target's name and JVM signature describe the
        // referenced method. The receiver is cast back to ExerciseWordBankOptionsView on each
        // call.
        super(1, obj, ExerciseWordBankOptionsView.class, "onOptionBlankSpaceClicked", "onOptionBlankSpaceClicked(Lkotlin/jvm/functions/Function1;)V", 0);
    }
}
