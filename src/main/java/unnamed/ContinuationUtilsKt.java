/*
 * Offers static hooks around a coroutine Continuation: enterFrame and exitFrame only check the
 * frame for null, and identityCompletion returns its argument unchanged after the same check.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationUtilsKt {
    public static final void enterFrame(Continuation frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void exitFrame(Continuation frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final Continuation identityCompletion(Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return completion;
    }
}
