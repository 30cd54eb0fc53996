/*
 * Wraps a CompletableEmitter as a no-argument function that completes it and returns Unit.
 * applyAnimation hands one to startWithEndAction, so animate's Completable completes when the view
 * animation's end action runs.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnimateEndAction extends Lambda implements Function0 {
    final CompletableEmitter emitter;

    AnimateEndAction(CompletableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public Object invoke() {
        complete();
        return Unit.INSTANCE;
    }

    public final void complete() {
        this.emitter.onComplete();
    }

}
