/*
 * Starts coroutines by intercepting a continuation and dispatching a Unit value through
 * ContinuationDispatcher. startCoroutine uses a continuation it is given, while the other two
 * first build one from a one- or two-argument function plus the completion. Each path catches any
 * throwable raised while starting, resumes the completion with a failure outcome built from it,
 * and then rethrows that same throwable to the caller.
 */
package unnamed;

import kotlin.Unit;

public abstract class CoroutineStarter {

    private static final <T> void resumeWithException(Continuation2<? super T> completion, Throwable exception) {
        Outcome.Companion companion = Outcome.Companion;
        completion.resumeWith(Outcome.toValue(OutcomeFactory.failure(exception)));
        // The throwable still escapes after the completion has seen it; the throw keyword only
        // lets the compiler treat this line as an exit, since sneakyThrow always throws.
        throw sneakyThrow(exception);
    }

    public static final void startCoroutine(Continuation2 continuation, Continuation2 completion) {
        try {
            Continuation2 intercepted = CoroutineIntrinsics.intercepted(continuation);
            Outcome.Companion companion = Outcome.Companion;
            ContinuationDispatcher.dispatch$default(
                    intercepted, Outcome.toValue(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineCancellable(
            OneArgFunction block,
            Continuation2 completion) {
        try {
            Continuation2 intercepted = CoroutineIntrinsics.intercepted(
                    CoroutineIntrinsics.createCoroutineUnintercepted(block, completion));
            Outcome.Companion companion = Outcome.Companion;
            ContinuationDispatcher.dispatch$default(
                    intercepted, Outcome.toValue(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final <R> void startCoroutineWithReceiver(
            TwoArgFunction block,
            R receiver,
            Continuation2 completion,
            OneArgFunction onCancellation) {
        try {
            Continuation2 intercepted = CoroutineIntrinsics.intercepted(
                    CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
            Outcome.Companion companion = Outcome.Companion;
            // Unlike the other two starters, this one passes onCancellation straight to dispatch
            // instead of going through the $default variant.
            ContinuationDispatcher.dispatch(
                    intercepted, Outcome.toValue(Unit.INSTANCE), onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static void startCoroutineWithReceiver$default(
            TwoArgFunction block,
            Object receiver,
            Continuation2 completion,
            OneArgFunction onCancellation,
            int mask,
            Object marker) {
        // Only bit 4 of mask is consulted: when it is set, the caller's onCancellation is replaced
        // by null, and marker is ignored.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
