/*
 * Runs a Runnable repeatedly on an ExecutorService: each call runs the task once and then
 * resubmits this same Callable, keeping the new future in secondFuture, while firstFuture holds a
 * future handed in through setFirstFuture. dispose swaps the shared DISPOSED sentinel into both
 * slots and cancels whatever future each held. The setters check for the sentinel too, so a future
 * that arrives after disposal is cancelled instead of stored. The runner field lets a dispose
 * issued from inside the task cancel without interrupting its own thread.
 */
package unnamed;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class DisposableTask implements Callable<Void>, Disposable {
    static final FutureTask<Void> DISPOSED;
    final ExecutorService executor;
    final AtomicReference<Future<?>> firstFuture;

    final Runnable task;
    Thread runner;
    final AtomicReference<Future<?>> secondFuture;

    static {
        // Sentinel that marks a slot as disposed; it is only compared by identity.
        DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    }

    DisposableTask(Runnable runnable, ExecutorService executorService) {
        super();
        this.task = runnable;
        this.firstFuture = new AtomicReference();
        this.secondFuture = new AtomicReference();
        this.executor = executorService;
    }

    @Override
    public Void call() {
        // Recorded so that cancel receives false when dispose or a setter runs on this same
        // thread, avoiding self-interruption.
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            this.runner = null;
            // Resubmitting after each run makes the task repeat until disposed; if disposal
            // already happened, setSecondFuture cancels the fresh future.
            this.setSecondFuture(this.executor.submit(this));
        } catch (Throwable error) {
            // On failure runner is cleared, the error goes to RxJavaPlugins and is rethrown, so no
            // resubmission happens.
            this.runner = null;
            RxJavaPlugins.onError(error);
            throw error;
        }

        return null;
    }

    @Override
    public void dispose() {
        AtomicReference<Future<?>> first = this.firstFuture;
        FutureTask<Void> disposed = DISPOSED;
        // getAndSet makes disposal idempotent: a second dispose reads DISPOSED back and cancels
        // nothing.
        Future<?> previous = first.getAndSet(disposed);
        if (previous != null && previous != disposed) {
            previous.cancel(this.runner != Thread.currentThread());
        }

        previous = this.secondFuture.getAndSet(disposed);
        if (previous != null && previous != disposed) {
            previous.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Only the first slot is checked, since dispose fills both.
        return this.firstFuture.get() == DISPOSED;
    }

    void setFirstFuture(Future future) {
        Future current;
        // Retries until the compare-and-set wins; if disposal wins the race, the incoming future
        // is cancelled instead of stored.
        do {
            current = (Future)this.firstFuture.get();
            if(current == DisposableTask.DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        }
        while(!this.firstFuture.compareAndSet(current, future));
    }

    void setSecondFuture(Future future) {
        Future current;
        do {
            current = (Future)this.secondFuture.get();
            if(current == DisposableTask.DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        }
        while(!this.secondFuture.compareAndSet(current, future));
    }
}
