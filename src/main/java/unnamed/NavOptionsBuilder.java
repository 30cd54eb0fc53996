/*
 * A shared lambda that configures navigation options: it makes the destination launch single-top
 * and applies the fade animations from AnimationOptionsBuilder. ReviewPresenter.showWordDetail
 * builds its NavOptions with it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NavOptionsBuilder extends Lambda implements Function1 {
    public static final NavOptionsBuilder INSTANCE = new NavOptionsBuilder();

    NavOptionsBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        applyOptions((androidx.navigation.NavOptionsBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void applyOptions(androidx.navigation.NavOptionsBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
        // Single-top keeps a repeated navigation to the current top destination from stacking a
        // second copy.
        builder.setLaunchSingleTop(true);
        builder.anim(AnimationOptionsBuilder.INSTANCE);
    }
}
