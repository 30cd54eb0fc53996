/*
 * Deferred fade back to a stored alpha. fadeTo hands one to ifTrueThen, which invokes it when
 * reverse is set and runs the resulting Completable after the first fade.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.animation.TimeInterpolator;
import android.view.View;

final class FadeToAction extends Lambda implements Function0 {
    final View view;
    final float alpha;
    final Long duration;
    final TimeInterpolator interpolator;

    FadeToAction(View view, float alpha, Long duration,
                 TimeInterpolator interpolator) {
        super(0);
        this.view = view;
        this.alpha = alpha;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public final Completable invoke() {
        // Mask 24 sets bits 8 and 16, so startDelay is null and reverse is false; the return fade
        // starts at once and chains no further fade.
        return ViewAnimatorKt.fadeTo$default(this.view, this.alpha, this.duration,
                this.interpolator, null, false, 24, null);
    }

}
