/*
 * Deferred vertical move to a stored translation. translationYTo hands one to ifTrueThen, which
 * invokes it only when reverse is set and runs its Completable after the first move.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.animation.TimeInterpolator;
import android.view.View;

final class TranslateYToAction extends Lambda implements Function0 {
    final View view;
    final float translationY;
    final Long duration;
    final TimeInterpolator interpolator;

    TranslateYToAction(View view, float translationY, Long duration,
                       TimeInterpolator interpolator) {
        super(0);
        this.view = view;
        this.translationY = translationY;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public final Completable invoke() {
        // Mask 24 leaves startDelay null and reverse false, so the return move starts without
        // delay and chains no further move.
        return ViewAnimatorKt.translationYTo$default(this.view, this.translationY, this.duration,
                this.interpolator, null, false, 24, null);
    }

}
