/*
 * Runs submitted blocks on an underlying h20 dispatcher while keeping at most parallelism workers
 * active. N queues each block and, when a slot is free, starts a Worker on the underlying
 * dispatcher. That Worker keeps pulling from the shared queue until it finds the queue empty, and
 * only then gives up its slot. Slot checks and the empty-queue release both run under the queue2
 * lock. o hands delayed work to the wrapped dispatcher when it implements va0, and to c90.a()
 * otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends h20 implements va0
{
    private static final AtomicIntegerFieldUpdater runningWorkersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    
    private final h20          dispatcher;
    private final int          parallelism;
    
    private final va0 delegate;
    
    private final LockFreeQueue     queue;
    
    private final Object queue2 = new Object();
    
    /**
     * Number of workers holding a slot, changed only through runningWorkersUpdater, which finds it
     * by this field name.
     */
    private volatile int      runningWorkers;
    
    public LimitedDispatcher(h20 dispatcher, int parallelism)
    {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        va0 localDelay = dispatcher instanceof va0 ? (va0)dispatcher : null;
        
        delegate = (localDelay == null)
                           ? c90.a()
                           : localDelay;
        
        queue = new LockFreeQueue(false);
    }
    
    @Override
    public void N(e20 context, Runnable block)
    {
        queue.addLast(block);
        // The unlocked read is a cheap early exit, and tryAcquireWorker rechecks under the lock.
        // Example: with parallelism 2 and two workers running, a third block only waits in the
        // queue until one of those workers takes it.
        if ((runningWorkersUpdater.get(this) < (parallelism)) &&
            tryAcquireWorker())
        {
            block = dequeueTask();
            // Another worker may already have taken every queued block, in which case dequeueTask
            // has released the slot just acquired.
            if (block == null) {
                return;
            }
            Worker worker = new Worker(block);
            dispatcher.N(this, worker);
    
        }
    }
    
    @Override
    public od0 o(long timeMillis, Runnable block, e20 context)
    {
        return delegate.o(timeMillis, block, context);
    }
    
    private final Runnable dequeueTask()
    {
        for (;;)
        {
            Runnable task = (Runnable)queue.removeFirstOrNull();
            if (task != null) {
                return task;
            }
            synchronized (queue2)
            {
                runningWorkersUpdater.decrementAndGet(this);
                // Rechecked under the lock after releasing the slot, so that a block N queued
                // while this worker still counted as running is not stranded. If one appeared, the
                // slot is taken back and the loop retries.
                if (queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }
    
    private final boolean tryAcquireWorker()
    {
        synchronized (queue2)
        {
            if ((runningWorkersUpdater.get(this) >= parallelism)) {
                return false;
            }
        
            runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }
    
    public static final h20 getDispatcher(LimitedDispatcher limitedDispatcher)
    {
        return limitedDispatcher.dispatcher;
    }
    
    public static final Runnable nextTask(LimitedDispatcher limitedDispatcher)
    {
        return limitedDispatcher.dequeueTask();
    }
    
    private final class Worker
            implements Runnable
    {
        private Runnable task;
        
        public Worker(Runnable task)
        {
            this.task = task;
        }
        
        // After 16 tasks in a row, hands itself back to the underlying dispatcher if it asks for dispatching.
        @Override
        public void run()
        {
            int i = 0;
            do
            {
                try
                {
                    task.run();
                }
                catch (Throwable exception)
                {
                    l20.a(ui0.a, exception);
                }
                Runnable next = LimitedDispatcher.nextTask(LimitedDispatcher.this);
                if (next == null) {
                    return;
                }
                task = next;
                i += 1;
            } while ((i < 16) || (!getDispatcher(LimitedDispatcher.this).O(LimitedDispatcher.this)));
            getDispatcher(LimitedDispatcher.this).N(LimitedDispatcher.this, this);
        }
    }
}
