/*
 * Adapts a plain Executor into a closeable coroutine dispatcher. dispatch runs each task on the
 * executor; if the executor rejects it, dispatch cancels through the given context with a
 * cancellation exception and re-dispatches the task on the fallback dispatcher. invokeOnTimeout
 * schedules delayed work on the executor when it is a ScheduledExecutorService, and otherwise, or
 * on rejection, hands the work to FallbackExecutor. close shuts the executor down only if it is an
 * ExecutorService, and equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CloseableCoroutineDispatcher implements ConfigValue {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        ExecutorSetup.removeFutureOnCancel(getExecutor());
    }

    private final void reportRejection(ConfigHolder configHolder, RejectedExecutionException rejectedExecutionException) {
        // The rejection becomes the cause of the cancellation exception, so whoever observes the
        // cancellation can see why the task never ran.
        JobCancellation.cancel(configHolder, CancellationExceptions.create("The task was rejected", rejectedExecutionException));
    }

    private final ScheduledFuture<?> scheduleWithFallback(ScheduledExecutorService scheduledExecutorService, Runnable runnable, ConfigHolder configHolder, long j) {
        try {
            return scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            reportRejection(configHolder, e);
            // Returning null rather than rethrowing tells invokeOnTimeout that scheduling failed,
            // so it falls back instead of wrapping a future.
            return null;
        }
    }

    @Override
    public void dispatch(ConfigHolder configHolder, Runnable runnable) {
        try {
            Executor executor = getExecutor();
            TimeSources.current();
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            TimeSources.current();
            reportRejection(configHolder, e);
            // Even after the cancellation, the task is not dropped: it runs on the fallback
            // dispatcher.
            DispatcherProvider.fallback().dispatch(configHolder, runnable);
        }
    }

    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public void close() {
        ExecutorService executorService;
        Executor executor = getExecutor();
        // A plain Executor has no lifecycle, so close leaves it running and does nothing.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public TimeoutHandle invokeOnTimeout(long timeMillis, Runnable runnable, ConfigHolder configHolder) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = getExecutor();
        ScheduledFuture<?> scheduledFuture = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            scheduledFuture = scheduleWithFallback(scheduledExecutorService, runnable, configHolder, timeMillis);
        }
        // A null future means the executor either cannot schedule or rejected the task. For
        // example, a thread pool that is an ExecutorService but not a ScheduledExecutorService
        // goes straight to FallbackExecutor.
        if (scheduledFuture != null) {
            return new FutureTimeoutHandle(scheduledFuture);
        }
        return FallbackExecutor.INSTANCE.invokeOnTimeout(timeMillis, runnable, configHolder);
    }

    public String toString() {
        return getExecutor().toString();
    }

    public boolean equals(Object obj) {
        // Reference comparison: two dispatchers are equal only if they wrap the very same executor
        // instance, which keeps equals consistent with identityHashCode in hashCode.
        if (!(obj instanceof ExecutorDispatcher) || ((ExecutorDispatcher) obj).getExecutor() != getExecutor()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }
}
