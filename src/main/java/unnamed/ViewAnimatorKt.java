/*
 * Turns ViewPropertyAnimator runs on a View into RxJava Completables that complete when the
 * animation's end action fires. animate and shake wrap Completable.create around applyAnimation or
 * applyShake, which configure view.animate(). startWithEndAction then registers an end-action
 * function that completes the emitter, and starts the animator. fadeTo and translationYTo read the
 * current value, animate to the target and, with reverse set, use ifTrueThen to chain an animation
 * back. In the $default methods, each set bit of the mask i replaces the matching argument with
 * its default.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.CycleInterpolator;

public abstract class ViewAnimatorKt {
    /**
     * Nothing touches the view until the Completable is subscribed; each subscription runs
     * applyAnimation again and starts a fresh animation.
     */
    public static final Completable animate(final View view, final Float alpha, final Float translationX, final Float translationY, final Float scaleX, final Float scaleY, final Float rotation, final Float rotationX, final Float rotationY, final Float x1, final Float x2, final Float x3, final Long duration, final TimeInterpolator interpolator, final Long startDelay) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Completable buttonAnimation = Completable.create(emitter -> ViewAnimatorKt.applyAnimation(view, alpha, translationX, translationY, scaleX, scaleY, rotation, rotationX, rotationY, x1, x2, x3, duration, interpolator, startDelay, emitter));
        Intrinsics.checkNotNullExpressionValue(buttonAnimation, "create(...)");
        return buttonAnimation;
    }

    public static Completable animate$default(View view, Float alpha, Float translationX, Float translationY, Float scaleX, Float scaleY, Float rotation, Float rotationX, Float rotationY, Float x1, Float x2, Float x3, Long duration, TimeInterpolator interpolator, Long startDelay, int i, Object obj) {
        // Bits 1, 2, 4 up to 8192 null alpha, translationX, translationY and so on through
        // startDelay, in parameter order, and a null argument leaves that property or setting out.
        // For example, fadeTo's 2046 nulls translationX through x3 and keeps alpha, duration,
        // interpolator and startDelay.
        return animate(view, (i & 1) != 0 ? null : alpha, (i & 2) != 0 ? null : translationX, (i & 4) != 0 ? null : translationY,
                (i & 8) != 0 ? null : scaleX, (i & 16) != 0 ? null : scaleY, (i & 32) != 0 ? null : rotation,
                (i & 64) != 0 ? null : rotationX, (i & 128) != 0 ? null : rotationY, (i & 256) != 0 ? null : x1,
                (i & 512) != 0 ? null : x2, (i & 1024) != 0 ? null : x3, (i & 2048) != 0 ? null : duration,
                (i & 4096) != 0 ? null : interpolator, (i & 8192) != 0 ? null : startDelay);
    }

    private static final void applyAnimation(View view, Float alpha, Float translationX, Float translationY, Float scaleX, Float scaleY, Float rotation, Float rotationX, Float rotationY, Float x1, Float x2, Float x3, Long duration, TimeInterpolator interpolator, Long startDelay, final CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(view, "$this_animate");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // Only non-null arguments are set on the animator, so a null argument leaves that property
        // out of this animation.
        ViewPropertyAnimator animator = view.animate();
        if (alpha != null) {
            animator.alpha(alpha.floatValue());
        }
        if (translationX != null) {
            // Translations are taken in dp and converted to pixels; alpha, scale and rotation
            // values are passed unchanged.
            animator.translationX(dpToPx(translationX.floatValue()));
        }
        if (translationY != null) {
            animator.translationY(dpToPx(translationY.floatValue()));
        }
        if (scaleX != null) {
            animator.scaleX(scaleX.floatValue());
        }
        if (scaleY != null) {
            animator.scaleY(scaleY.floatValue());
        }
        if (rotation != null) {
            animator.rotation(rotation.floatValue());
        }
        if (rotationX != null) {
            animator.rotationX(rotationX.floatValue());
        }
        if (rotationY != null) {
            animator.rotationY(rotationY.floatValue());
        }
        if (x1 != null) {
            animator.x(x1.floatValue());
        }
        if (x2 != null) {
            animator.x(x2.floatValue());
        }
        if (x3 != null) {
            animator.x(x3.floatValue());
        }
        if (duration != null) {
            animator.setDuration(duration.longValue());
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (startDelay != null) {
            animator.setStartDelay(startDelay.longValue());
        }
        Intrinsics.checkNotNullExpressionValue(animator, "apply(...)");
        // Completion is signalled from the end action, so the Completable completes only after the
        // animator reports its end.
        startWithEndAction(animator, new AnimateEndAction(emitter));
    }

    public static final float dpToPx(float dp) {
        // Uses the system display density rather than that of a particular Context. For example,
        // 16 dp at density 2.0 gives 32 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int dpToPxInt(int dp) {
        // The cast truncates toward zero; for example, 3 dp at density 2.625 is 7.875 px and
        // returns 7.
        return (int) dpToPx(dp);
    }

    public static final Completable fadeIn(View view, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Fades to full opacity; fadeOut below is the same with alpha 0.
        return fadeTo(view, 1.0f, duration, interpolator, startDelay, reverse);
    }

    public static final Completable fadeOut(View view, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return fadeTo(view, 0.0f, duration, interpolator, startDelay, reverse);
    }

    public static Completable fadeOut$default(View view, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse, int i, Object obj) {
        // Bits 1, 2 and 4 default duration, interpolator and startDelay to null, and bit 8
        // defaults reverse to false.
        return fadeOut(view, (i & 1) != 0 ? null : duration, (i & 2) != 0 ? null : interpolator, (i & 4) != 0 ? null : startDelay, (i & 8) != 0 ? false : reverse);
    }

    public static Completable fadeTo$default(View view, float alpha, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse, int i, Object obj) {
        // Bit 1 would belong to alpha, which has no default. Bits 2, 4 and 8 default duration,
        // interpolator and startDelay to null, and bit 16 defaults reverse to false.
        return fadeTo(view, alpha, (i & 2) != 0 ? null : duration, (i & 4) != 0 ? null : interpolator, (i & 8) != 0 ? null : startDelay, (i & 16) != 0 ? false : reverse);
    }

    private static final Completable ifTrueThen(Completable buttonAnimation, boolean z, Function0 noArgFunction) {
        if (z) {
            // The function is invoked here, while the chain is built. Its result is cast to
            // CompletableSource and runs only after the first Completable completes.
            buttonAnimation = buttonAnimation.andThen((CompletableSource) noArgFunction.invoke());
        }
        Intrinsics.checkNotNullExpressionValue(buttonAnimation, "run(...)");
        return buttonAnimation;
    }

    public static Completable shake$default(View view, long duration, float cycles, float distance, int i, Object obj) {
        // The defaults are 300 ms, 2 cycles and 5 dp.
        return shake(view, (i & 1) != 0 ? 300L : duration, (i & 2) != 0 ? 2.0f : cycles, (i & 4) != 0 ? 5.0f : distance);
    }

    public static final void startWithEndAction(ViewPropertyAnimator viewPropertyAnimator, final Function0 noArgFunction) {
        Intrinsics.checkNotNullParameter(viewPropertyAnimator, "<this>");
        // The end action is attached before start() so it belongs to this run.
        viewPropertyAnimator.withEndAction(new Runnable() {
            @Override
            public final void run() {
                ViewAnimatorKt.invokeEndAction(noArgFunction);
            }
        }).start();
    }

    private static final void invokeEndAction(Function0 noArgFunction) {
        // A null function is tolerated, and the end action then does nothing.
        if (noArgFunction != null) {
            noArgFunction.invoke();
        }
    }

    public static Completable translationYTo$default(View view, float translationY, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse, int i, Object obj) {
        // Same mask layout as fadeTo$default, with bit 1 standing for translationY.
        return translationYTo(view, translationY, (i & 2) != 0 ? null : duration, (i & 4) != 0 ? null : interpolator, (i & 8) != 0 ? null : startDelay, (i & 16) != 0 ? false : reverse);
    }

    public static Completable fadeIn$default(View view, Long duration, TimeInterpolator interpolator, Long startDelay, boolean reverse, int i, Object obj) {
        return fadeIn(view, (i & 1) != 0 ? null : duration, (i & 2) != 0 ? null : interpolator, (i & 4) != 0 ? null : startDelay, (i & 8) != 0 ? false : reverse);
    }

    public static final Completable fadeTo(final View view, final float alpha, final Long duration, final TimeInterpolator interpolator, final Long startDelay, final boolean reverse) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Observable.just captures the alpha when fadeTo is called, not on subscription. For
        // example, at alpha 0.4, fadeTo(view, 1f, ..., reverse = true) fades to 1 and then to 0.4,
        // with the same duration and interpolator but no start delay.
        Completable buttonAnimation = Observable.just(Float.valueOf(view.getAlpha())).flatMapCompletable(new io.reactivex.rxjava3.functions.Function() {
            // with reverse set, fades back to the starting alpha afterwards
            public final CompletableSource toAnimation(float start) {
                return ViewAnimatorKt.ifTrueThen(ViewAnimatorKt.animate$default(view, Float.valueOf(alpha), null, null, null, null, null, null, null, null, null, null, duration, interpolator, startDelay, 2046, null),
                        reverse, new FadeToAction(view, start, duration, interpolator));
            }

            @Override
            public Object apply(Object obj) {
                return toAnimation(((Number) obj).floatValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(buttonAnimation, "flatMapCompletable(...)");
        return buttonAnimation;
    }

    public static final Completable translationYTo(final View view, final float translationY, final Long duration, final TimeInterpolator interpolator, final Long startDelay, final boolean reverse) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The starting translationY is read when translationYTo is called, not at subscription.
        Completable buttonAnimation = Observable.just(Float.valueOf(view.getTranslationY())).flatMapCompletable(new io.reactivex.rxjava3.functions.Function() {
            // with reverse set, moves back to the starting translation afterwards
            public final CompletableSource toAnimation(float start) {
                // Mask 2043 sets every property bit except 4, so only translationY among the
                // properties reaches animate, along with duration, interpolator and startDelay.
                return ViewAnimatorKt.ifTrueThen(ViewAnimatorKt.animate$default(view, null, null, Float.valueOf(translationY), null, null, null, null, null, null, null, null, duration, interpolator, startDelay, 2043, null),
                        reverse, new TranslateYToAction(view, start, duration, interpolator));
            }

            @Override
            public Object apply(Object obj) {
                return toAnimation(((Number) obj).floatValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(buttonAnimation, "flatMapCompletable(...)");
        return buttonAnimation;
    }

    public static final Completable shake(final View view, final long duration, final float cycles, final float distance) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // As with animate, the shake starts only on subscription, once for each subscriber.
        Completable buttonAnimation = Completable.create(emitter -> ViewAnimatorKt.applyShake(view, duration, cycles, distance, emitter));
        Intrinsics.checkNotNullExpressionValue(buttonAnimation, "create(...)");
        return buttonAnimation;
    }

    private static final void applyShake(View view, long duration, float cycles, float distance, final CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(view, "$this_shake");
        Intrinsics.checkNotNullParameter(emitter, "it");
        ViewPropertyAnimator animator = view.animate();
        animator.setDuration(duration);
        // CycleInterpolator maps progress through a sine of cycles periods, so the view swings
        // back and forth. For whole cycle counts such as the default 2, it ends where it started.
        animator.setInterpolator(new CycleInterpolator(cycles));
        animator.translationX(-dpToPx(distance));
        animator.translationX(dpToPx(distance));
        Intrinsics.checkNotNullExpressionValue(animator, "apply(...)");
        startWithEndAction(animator, new ShakeEndAction(emitter));
    }
}
