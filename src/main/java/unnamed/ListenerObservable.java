/*
 * Hands each subscriber to the wrapped listener first, and then gives that same listener to the
 * subscriber as its disposable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerObservable extends Observable2 {
    private final he2 listener;

    public ListenerObservable(he2 emitter) {
        Intrinsics.checkNotNullParameter(emitter, "listener");
        this.listener = emitter;
    }

    @Override
    protected void subscribeActual(fe2 observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.listener.c(observer);
        observer.onSubscribe(this.listener);
    }
}
