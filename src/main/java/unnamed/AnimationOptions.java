/*
 * A one-argument function object that sets a navigation AnimBuilder to the fade_in enter and
 * fade_out exit animations; DetailNavOptions passes its shared INSTANCE to NavOptionsBuilder.anim.
 */
package unnamed;

import androidx.navigation.AnimBuilder;

import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimationOptions extends Lambda implements Function1 {
    public static final AnimationOptions INSTANCE = new AnimationOptions();


    AnimationOptions() {
        super(1);
    }

    public final void applyAnimations(AnimBuilder $this$anim) {
        Intrinsics.checkNotNullParameter($this$anim, "$this$anim");
        $this$anim.setEnter(R.anim.fade_in);
        $this$anim.setExit(R.anim.fade_out);
    }

    /**
     * Generic Function1 entry point; any argument other than an AnimBuilder fails the cast.
     */
    public Object invoke(Object p1) {
        applyAnimations((AnimBuilder) p1);
        return Unit.INSTANCE;
    }
}
