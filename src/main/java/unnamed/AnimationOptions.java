package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared block used by DetailNavOptions; it passes two fixed ids to e and f.
 */
final class AnimationOptions extends Lambda implements Function1 {
    public static final AnimationOptions INSTANCE = new AnimationOptions();


    AnimationOptions() {
        super(1);
    }

    public final void applyAnimations(w6 $this$anim) {
        Intrinsics.checkNotNullParameter($this$anim, "$this$anim");
        $this$anim.e(2130771999);
        $this$anim.f(2130772000);
    }

    public Object invoke(Object p1) {
        applyAnimations((w6) p1);
        return Unit.INSTANCE;
    }
}
