/*
 * Exception handler that resumes its stored continuation with a successful Unit result, discarding
 * the throwable it receives.
 */
package unnamed;

import kotlin.Unit;

final class CoroutineErrorHandler extends AbstractExceptionHandler {
    private final Continuation2 continuation;

    public CoroutineErrorHandler(Continuation2 continuation) {
        this.continuation = continuation;
    }

    /**
     * invoke casts its argument to Throwable, so any other type raises ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        handleException((Throwable) value);
        return Unit.INSTANCE;
    }

    @Override
    public void handleException(Throwable throwable) {
        Continuation2 continuation = this.continuation;
        Outcome.Companion companion = Outcome.Companion;
        continuation.resumeWith(Outcome.toValue(Unit.INSTANCE));
    }
}
