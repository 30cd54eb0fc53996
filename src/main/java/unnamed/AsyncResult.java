/*
 * Runs a Callable on the executor from FacebookSdk.getExecutor() and keeps its return value in
 * result, counting down a one-shot latch when the call finishes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class AsyncResult {

    private CountDownLatch latch = new CountDownLatch(1);
    private Object result;

    public AsyncResult(final Callable callable) {
        Intrinsics.checkNotNullParameter(callable,"callable");
        // The FutureTask wrapper captures any exception the callable throws instead of letting it
        // reach the executor thread.
        FacebookSdk.getExecutor().execute(new FutureTask(() -> runCallable(this, callable)));
    }

    private static final Void runCallable(AsyncResult this$0, Callable callable) throws Exception {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callable, "$callable");
        try {
            this$0.result = callable.call();
        } finally {
            CountDownLatch latch = this$0.latch;
            if (latch != null) {
                latch.countDown();
            }
        }
        return null;
    }


}
