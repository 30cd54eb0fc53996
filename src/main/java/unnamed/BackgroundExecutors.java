/*
 * Supplies the factory used to build background executors; getFactory returns a volatile field
 * that starts as a factory producing single-thread executors.
 */
package unnamed;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//============================================================================
/**
 * Prebuilt {@link ExecutorFactory} implementations for background tasks.
 */
public abstract class BackgroundExecutors
{
    //----------------------------------------------------------------------------------------------
    /**
     * Gets the currently configured factory used to create background executors.
     *
     * @return configured executor factory
     */
    public static ExecutorFactory getFactory() {
        return factory;
    }

    //----------------------------------------------------------------------------------------------
    private static final ExecutorFactory defaultFactory = new SerialExecutorFactory();
    private static volatile ExecutorFactory factory     = defaultFactory;

    //----------------------------------------------------------------------------------------------
    private static class SerialExecutorFactory implements ExecutorFactory
    {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory,
                                           ThreadPriority priority) {
            // One thread draining a FIFO queue means tasks given to one executor run one at a
            // time, in submission order.
            int numThreads = 1;
            return createExecutor(numThreads, threadFactory, priority);
        }

        public ExecutorService createExecutor(int numThreads,
                                              ThreadFactory threadFactory,
                                              ThreadPriority priority) {
            // Core and maximum size are equal and the queue is unbounded, so the pool never grows
            // past numThreads and extra tasks wait in the queue.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                numThreads,
                numThreads,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                threadFactory);
            // Lets even the core thread exit after 60 idle seconds, so an idle executor keeps no
            // thread; the next task starts a new one through threadFactory.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor methods, so callers cannot cast back and
            // change the pool size or timeouts.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
