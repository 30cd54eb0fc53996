/*
 * Holds each upstream item back until at least the timeout has passed since it arrived, as
 * measured by the given scheduler's clock, and then emits it in arrival order. onNext stamps each
 * value with scheduler.now and queues the timestamp and value as a pair. drain releases pairs
 * whose stamp is old enough and also delivers termination. TimedDebounceObserver's AtomicInteger
 * value counts pending drain requests, so only one thread runs the drain loop at a time; calls
 * arriving meanwhile raise the count and are picked up by the missed loop. delayError chooses
 * whether an upstream error waits for ready items or cuts the queue off.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimedDebounce extends UpstreamObservable {
    final long period;
    final TimeUnit unit;
    final TaskScheduler scheduler;
    final int bufferSize;
    final boolean delayError;

    public TimedDebounce(final ReactiveSource source, final long period, final TimeUnit unit, final TaskScheduler scheduler, final int bufferSize, final boolean delayError) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(final Observer observer) {
        this.source.subscribe(new TimedDebounceObserver(observer, this.period, this.unit, this.scheduler, this.bufferSize, this.delayError));
    }

    static final class TimedDebounceObserver extends AtomicInteger implements Observer, Disposable {
        private static final long serialVersionUID = -5677354903406201275L;
        final Observer downstream;
        final long timeout;
        final TimeUnit timeUnit;
        final TaskScheduler timeScheduler;

        /**
         * Holds alternating timestamp and value entries, so every item takes two slots and is read
         * with two polls.
         */
        final LinkedArrayQueue queue;

        final boolean delayErrors;

        Disposable upstream;

        volatile boolean cancelled;

        volatile boolean done;

        /**
         * Written before done is set, and done is volatile, so drain sees the error whenever it
         * sees done.
         */
        Throwable error;

        TimedDebounceObserver(final Observer downstream, final long timeout, final TimeUnit timeUnit, final TaskScheduler timeScheduler, final int bufferSize, final boolean delayErrors) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.timeUnit = timeUnit;
            this.timeScheduler = timeScheduler;
            this.queue = new LinkedArrayQueue(bufferSize);
            this.delayErrors = delayErrors;
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // Accepts only the first upstream Disposable; validate rejects a second one.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final Object value) {
            this.queue.offer(this.timeScheduler.now(this.timeUnit), value);
            this.drain();
        }

        @Override
        public void onError(final Throwable error) {
            this.error = error;
            this.done = true;
            this.drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            this.drain();
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
                // If no drain is running, the queue is cleared here. Otherwise the running drain
                // sees cancelled and clears it on exit.
                if (this.getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        // Emits only items whose timestamp is older than the timeout; newer ones wait or are dropped on completion.
        void drain() {
            // Only the caller that moves the counter from 0 drains; the others just record that
            // another pass is needed.
            if (this.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            final Observer observer = this.downstream;
            final LinkedArrayQueue queue = this.queue;
            final boolean delayErrors = this.delayErrors;
            final TimeUnit timeUnit = this.timeUnit;
            final TaskScheduler timeScheduler = this.timeScheduler;
            final long timeout = this.timeout;
            while (!this.cancelled) {
                final boolean done = this.done;
                // The head entry is the timestamp of the oldest pending value.
                final Long value = (Long) queue.peek();
                boolean notReady = value == null;
                final long now = timeScheduler.now(timeUnit);
                // Ready only when stamp <= now - timeout. With timeout 100 and stamp 1000, the
                // item waits at now 1050 and is emitted at now 1100. Drain runs only from onNext,
                // onError and onComplete, so a waiting item stays queued until one of them calls
                // it again.
                if (!notReady && value > now - timeout) {
                    notReady = true;
                }
                if (done) {
                    // With delayed errors, ready items are emitted first; termination happens once
                    // the head is empty or too new.
                    if (delayErrors) {
                        if (notReady) {
                            final Throwable error = this.error;
                            if (error != null) {
                                observer.onError(error);
                            }
                            else {
                                observer.onComplete();
                            }
                            return;
                        }
                    }
                    else {
                        final Throwable error2 = this.error;
                        if (error2 != null) {
                            // Without delayed errors an error discards everything queued and is
                            // delivered at once.
                            this.queue.clear();
                            observer.onError(error2);
                            return;
                        }
                        if (notReady) {
                            observer.onComplete();
                            return;
                        }
                    }
                }
                if (notReady) {
                    // Subtracts the passes handled so far; a nonzero result means more calls
                    // arrived, so the loop runs again.
                    if ((missed = this.addAndGet(-missed)) == 0) {
                        return;
                    }
                    continue;
                }
                else {
                    // The first poll drops the timestamp and the second takes the value paired
                    // with it.
                    queue.poll();
                    observer.onNext(queue.poll());
                }
            }
            // Reached only after cancellation; releases the queued items.
            this.queue.clear();
        }
    }
}
