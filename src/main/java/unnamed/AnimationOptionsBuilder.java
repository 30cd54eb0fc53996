/*
 * A one-argument Kotlin lambda, shared as a single INSTANCE, that sets fade-in as the enter
 * animation and fade-out as the exit animation on a navigation AnimBuilder. NavOptionsBuilder
 * passes it to anim().
 */
package unnamed;

import androidx.navigation.AnimBuilder;

import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimationOptionsBuilder extends Lambda implements Function1 {
    public static final AnimationOptionsBuilder INSTANCE = new AnimationOptionsBuilder();

    AnimationOptionsBuilder() {
        // Arity 1 matches the Function1 contract.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for anything but an AnimBuilder; Unit is returned
        // because a Kotlin lambda result is required.
        applyAnimations((AnimBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void applyAnimations(AnimBuilder animations) {
        Intrinsics.checkNotNullParameter(animations, "$this$anim");
        animations.setEnter(R.anim.fade_in);
        animations.setExit(R.anim.fade_out);
    }
}
