/*
 * Slides a view by a vertical offset while fading it, either out to hidden or in to shown. Both
 * animations run together for 200 ms, and each method returns a Disposable for the running pair.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public abstract class ViewFadeAnimations {
    public static final Disposable fadeOutAndSlide(final View view, final float n) {
        Intrinsics.checkNotNullParameter((Object)view, "<this>");
        // Keeps the starting translationY so the completion callback can put the view back where
        // it began.
        final float dpToPx = view.getTranslationY();
        final Long n2 = 200L;
        return ButtonAnimations.subscribe(ButtonAnimations.instance.playTogether(ViewAnimatorKt.translationYTo$default(view, n, n2, new AccelerateInterpolator(), null, false, 24, null), ViewAnimatorKt.fadeOut$default(view, n2, new AccelerateInterpolator(), null, false, 12, null)), null, new Function0() {
            @Override
            public Object invoke() {
                this.resetView();
                return Unit.INSTANCE;
            }
            
            // Runs on completion: hides the view and restores its offset and full opacity, so a
            // later fadeInAndSlide starts from the original position.
            public final void resetView() {
                ViewExtensionsKt.setGone(view);
                view.setTranslationY(dpToPx);
                view.setAlpha(1.0f);
            }
        }, 1, null);
    }
    
    public static final Disposable fadeInAndSlide(final View view, final float n) {
        Intrinsics.checkNotNullParameter((Object)view, "<this>");
        ViewExtensionsKt.setVisible(view);
        view.setAlpha(0.0f);
        // Divides the current offset by dpToPx(1.0f), the same conversion applied to n on the next
        // line. The result is the target the view slides back to from its shifted start.
        final float translationY = view.getTranslationY() / ViewAnimatorKt.dpToPx(1.0f);
        view.setTranslationY(ViewAnimatorKt.dpToPx(n));
        final ButtonAnimations instance = ButtonAnimations.instance;
        final Long n2 = 200L;
        return instance.playTogether(ViewAnimatorKt.fadeIn$default(view, n2, new DecelerateInterpolator(), null, false, 12, null), ViewAnimatorKt.translationYTo$default(view, translationY, n2, new DecelerateInterpolator(), null, false, 24, null)).subscribe();
    }
}
