package com.dordario.ev.view.unit.fragment;

import android.view.View;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LambdaBase;
import unnamed.ViewExtensionsKt;

/**
 * End action for SlideAnimations.animateOut that hides the view. It is stateless, so the single
 * INSTANCE is shared by every call.
 */
final class SlideOutFromTopEndAction extends LambdaBase implements Function1 {
    public static final SlideOutFromTopEndAction INSTANCE = new SlideOutFromTopEndAction();

    SlideOutFromTopEndAction() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        runAnimationEnd((View) view);
        return KotlinUnit.instance;
    }

    /**
     * Setting the view gone instead of invisible frees its layout space after the slide.
     */
    public final void runAnimationEnd(View run) {
        Intrinsics.checkNotNullParameter(run, "$this$runOnSlideOutFromTopAnimationEnd");
        ViewExtensionsKt.setGone(run);
    }
}
