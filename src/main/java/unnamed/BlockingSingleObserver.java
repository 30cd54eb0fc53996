/*
 * Turns a one-shot callback result into a blocking call. The latch starts at one, and the first of
 * onSuccess, onError or onComplete to run counts it down, which releases blockingGet; blockingGet
 * then rethrows a stored error or returns the stored value. dispose and onSubscribe share the
 * cancelled flag, so a cancel that happens before the upstream resource arrives is still passed on
 * to it when onSubscribe runs.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver
extends CountDownLatch
implements ValueObserver,CompletionObserver,OptionalValueObserver {
    Object value;
    Throwable error;
    DisposableResource upstream;
    volatile boolean cancelled;

    public BlockingSingleObserver() {
        super(1);
    }

    /**
     * Skips waiting when the count is already zero. After onComplete no value was stored, so null
     * is returned.
     */
    public Object blockingGet() {
        if (this.getCount() != 0L) {
            try {
                BlockingGuard.verifyNonBlocking();
                this.await();
            }
            catch (InterruptedException interruptedException) {
                this.dispose();
                throw ErrorWrapper.wrapOrThrow(interruptedException);
            }
        }
        Throwable throwable = this.error;
        if (throwable != null) {
            throw ErrorWrapper.wrapOrThrow(throwable);
        }
        return this.value;
    }

    void dispose() {
        this.cancelled = true;
        DisposableResource disposable = this.upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        this.countDown();
    }

    @Override
    public void onError(Throwable throwable) {
        this.error = throwable;
        this.countDown();
    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object object) {
        this.value = object;
        this.countDown();
    }
}
