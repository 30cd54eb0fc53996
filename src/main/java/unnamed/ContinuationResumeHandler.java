/*
 * Resumes a cancellable continuation from a job's final state when the handler is invoked with a
 * completion cause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ContinuationResumeHandler extends Function1 {
    private final CancellableContinuation continuation;

    public ContinuationResumeHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void handle(Throwable throwable) {
        // The outcome comes from job().getState(), not from the throwable parameter: a Failed
        // state resumes with its exception as a failure, and any other state is unwrapped as the
        // result.
        Object state = job().getState();
        if (state instanceof Failed) {
            Continuation2 continuation = this.continuation;
            Outcome.Companion companion = Outcome.Companion;
            continuation.resumeWith(Outcome.toValue(Failures.create(((Failed) state).exception)));
        } else {
            Continuation2 continuation2 = this.continuation;
            Outcome.Companion companion2 = Outcome.Companion;
            continuation2.resumeWith(Outcome.toValue(Results.unwrap(state)));
        }
    }
}
