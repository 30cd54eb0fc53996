/*
 * Coroutine wrapper that, when run, cancels itself with a timeout exception built from its stored
 * millisecond count and the config of its context.
 */
package unnamed;

final class DelayCoroutine extends ResumeWithContinuation implements Runnable {
    public final long timeMillis;

    public DelayCoroutine(long j, Continuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = j;
    }

    @Override
    public String nameString() {
        // Appends the delay to the base name, for example "(timeMillis=500)".
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public void run() {
        cancelCoroutine(TimeoutsKt.createTimeoutException(this.timeMillis, ConfigUtils.getLocalConfigOrDefault(getContext()), this));
    }
}
