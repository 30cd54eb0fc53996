/*
 * Single-argument function that UnitFragment passes to SlideAnimations.animateOut when hiding the
 * app bar; invoking it marks the given view gone through ViewExtensionsKt.setGone and returns
 * Unit.
 */
package com.dordario.ev.view.unit.fragment;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewExtensionsKt;

final class SlideOutFromTopEndAction extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    public static final SlideOutFromTopEndAction INSTANCE = new SlideOutFromTopEndAction();

    SlideOutFromTopEndAction() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        runAnimationEnd((View) view);
        return Unit.INSTANCE;
    }

    public final void runAnimationEnd(View run) {
        // A null view fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(run, "$this$runOnSlideOutFromTopAnimationEnd");
        ViewExtensionsKt.setGone(run);
    }
}
