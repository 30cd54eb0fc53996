package com.dordario.ev.view.unit.fragment;

import android.view.View;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LambdaBase;
import unnamed.ViewExtensionsKt;

/**
 * End action for SlideAnimations.animateIn that leaves the view visible. It is stateless, so the
 * single INSTANCE is shared by every call.
 */
final class SlideInFromTopEndAction extends LambdaBase implements Function1 {
    public static final SlideInFromTopEndAction INSTANCE = new SlideInFromTopEndAction();

    SlideInFromTopEndAction() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        runAnimationEnd((View) view);
        return KotlinUnit.instance;
    }

    /**
     * Receives the animated view itself and marks it visible once the slide finishes.
     */
    public final void runAnimationEnd(View run) {
        Intrinsics.checkNotNullParameter(run, "$this$runOnSlideInFromTopAnimationEnd");
        ViewExtensionsKt.setVisible(run);
    }
}
