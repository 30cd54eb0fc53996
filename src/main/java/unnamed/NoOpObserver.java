package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A CompletableObserver that ignores the subscription and completion and only logs an error, for
 * background jobs whose failure needs no answer.
 */
public final class NoOpObserver implements CompletableObserver {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    private NoOpObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.logError(e, false, false);
    }
}
