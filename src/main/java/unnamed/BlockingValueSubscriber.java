/*
 * Latch observer that keeps the latest onNext value. On error it clears that value, records the
 * error and counts the latch down.
 */
package unnamed;

public final class BlockingValueSubscriber extends BlockingLatchObserver {
    @Override
    public final void onError(Throwable throwable) {
        this.value = null;
        this.error = throwable;
        countDown();
    }

    @Override
    public final void onNext(Object value) {
        this.value = value;
    }
}
