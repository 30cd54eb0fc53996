/*
 * A shared singleton source that, on every subscription, immediately signals completion through
 * EmptyDisposable.complete and emits nothing else.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends ButtonAnimation {

    public static final ButtonAnimation INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        EmptyDisposable.complete(observer);
    }
}
