/*
 * Lets a thread wait for one result from an RxJava source. The observer is a latch of count one
 * that onComplete opens; blockingGet waits on it, then returns value or rethrows error. onNext and
 * onError are left to subclasses, which must place results in value or error before the latch
 * opens for blockingGet to see them. Disposal is remembered in a volatile flag, so an upstream
 * that arrives later is disposed at once.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingValueObserver extends CountDownLatch implements Observer, Disposable {
    Object value;
    Throwable error;
    Disposable upstream;
    volatile boolean disposed;

    public BlockingValueObserver() {
        super(1);
    }

    /**
     * Skips waiting when the count is already zero; otherwise RxJava's BlockingHelper checks the
     * calling thread before await. The latch's happens-before guarantee makes value and error
     * written before countDown visible here, even though those fields are not volatile.
     */
    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException e) {
                // On interrupt, the upstream is disposed before the exception is wrapped and
                // thrown, so the source is not left emitting to an observer that has stopped
                // waiting.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(th);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        // Covers dispose arriving before onSubscribe: the late upstream is disposed immediately
        // rather than left running.
        if (this.disposed) {
            disposable.dispose();
        }
    }
}
