/*
 * Blocks until a future completes and retries get() after each interruption. Afterwards it sets
 * the thread's interrupt flag again so the interruption is not lost.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // An ExecutionException or a cancellation leaves the loop directly; only an
                    // InterruptedException is swallowed and retried.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Restore the interrupt flag once the result (or failure) is available
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
