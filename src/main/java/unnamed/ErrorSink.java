package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the subscriptions of fire-and-forget background tasks (cache flush, secure preference
 * sync). They run to completion on their own, so nothing is kept to cancel them.
 */
public final class ErrorSink {
    public static final ErrorSink INSTANCE = new ErrorSink();

    private ErrorSink() {
    }

    public void onSubscribe(Disposable d) {
    }
}
