/*
 * Blocking observer that keeps only the first value, disposes upstream once that value arrives,
 * and records an error only when no value came first.
 */
package unnamed;

public final class SingleValueSubscriber extends BlockingObserver
{
    @Override
    public void onError(final Throwable error) {
        if (this.value == null) {
            this.error = error;
        }
        this.countDown();
    }
    
    @Override
    public void onNext(final Object value) {
        if (this.value == null) {
            this.value = value;
            this.upstream.dispose();
            this.countDown();
        }
    }
}
