/*
 * Cancellation flag. cancel and dispose both set the same volatile field that isDisposed reads, so
 * the change is seen on other threads.
 */
package unnamed;

public final class CancellableFlag extends AbstractCancellable {
    volatile boolean cancelled;

    public CancellableFlag() {
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void dispose() {
        this.cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }
}
