/*
 * No-argument function that completes its CompletableEmitter and returns Unit. applyShake
 * registers one as the end action, so shake's Completable completes when the shake ends.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShakeEndAction extends Lambda implements Function0 {
    final CompletableEmitter emitter;

    ShakeEndAction(CompletableEmitter emitter) {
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
