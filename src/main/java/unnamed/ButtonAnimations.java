package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;

/**
 * Combines view animations (Completables of ViewAnimatorKt).
 */
public final class ButtonAnimations {
    public static final ButtonAnimations INSTANCE = new ButtonAnimations();
    public static final ButtonAnimations instance = INSTANCE;

    private ButtonAnimations() {
    }

    /** Runs the animations at the same time. */
    public Completable merge(Completable... animations) {
        return Completable.mergeArray(animations);
    }

    /** Same as merge. */
    public Completable playTogether(Completable... animations) {
        return Completable.mergeArray(animations);
    }

    /** Runs the animations one after another. */
    public Completable runAnimations(Completable... animations) {
        return Completable.concatArray(animations);
    }

    /** Runs animation; onComplete runs when it ends (Kotlin default-argument form: errors are dropped). */
    public static Disposable subscribe(Completable animation, Object onError, Function0 onComplete, int mask, Object marker) {
        return animation.subscribe(onComplete::invoke, error -> { });
    }
}
