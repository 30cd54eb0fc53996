/*
 * Function object that fills a NavOptionsBuilder with single-top launching and the fade animations
 * from AnimationOptions; FlashcardPresenter.navigateToDetail hands INSTANCE to navOptions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailNavOptions extends Lambda implements Function1 {
    public static final DetailNavOptions INSTANCE = new DetailNavOptions();


    DetailNavOptions() {
        super(1);
    }

    public final void configureOptions(androidx.navigation.NavOptionsBuilder $this$navOptions) {
        Intrinsics.checkNotNullParameter($this$navOptions, "$this$navOptions");
        // With single-top, navigating again to the destination already on top does not stack a
        // second copy.
        $this$navOptions.setLaunchSingleTop(true);
        $this$navOptions.anim(AnimationOptions.INSTANCE);
    }

    public Object invoke(Object p1) {
        configureOptions((androidx.navigation.NavOptionsBuilder) p1);
        return Unit.INSTANCE;
    }
}
