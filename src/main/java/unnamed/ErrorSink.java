package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Default handling for the observers of fire-and-forget background tasks (cache flush, secure
 * preference sync, sign-out): subscriptions are not kept, since the tasks run to completion on
 * their own, and errors are logged and reported.
 */
public final class ErrorSink {
    public static final ErrorSink INSTANCE = new ErrorSink();

    private ErrorSink() {
    }

    public void onSubscribe(Disposable d) {
    }

    public void onError(Throwable e) {
        AppUtils.logError(e, true, true);
    }
}
