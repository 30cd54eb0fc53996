/*
 * Runs the wrapped Callable when an observer subscribes and signals completion or the thrown
 * error, ignoring the returned value. The observer gets its disposable before the call runs. If it
 * is disposed during the call, a non-fatal error goes to the global ErrorHandler instead and
 * completion is skipped.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableCompletable extends BaseCompletable {
    final Callable callable;

    public CallableCompletable(Callable callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        DisposableHandle disposable = DisposableFactory.empty();
        observer.onSubscribe(disposable);
        try {
            this.callable.call();
        } catch (Throwable error) {
            FatalExceptions.throwIfFatal(error);
            if (disposable.isDisposed()) {
                ErrorHandler.onError(error);
            } else {
                observer.onError(error);
            }
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
