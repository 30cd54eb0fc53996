/*
 * Starts a suspending lambda, with no receiver or with one receiver. Each overload creates the
 * coroutine unintercepted with the given completion and wraps it with the interceptor from the
 * completion's context. It then resumes it once with Unit, which runs the body until its first
 * suspension or the end; the result or failure is delivered to completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutinesKt {
    public static final void startCoroutine(Function1 function1, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function1, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation)).resumeWith(Outcome.toValue(Unit.INSTANCE));
    }

    public static final void startCoroutine(Function2 function2, Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation)).resumeWith(Outcome.toValue(Unit.INSTANCE));
    }
}
