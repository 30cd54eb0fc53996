/*
 * Operator that requests everything from upstream but keeps only the most recent unsent item,
 * passing items downstream only as far as downstream demand allows. LatestSubscriber is both the
 * upstream subscriber and the downstream Subscription: onNext overwrites the single latest slot,
 * request adds demand, and every signal calls drain. drain is serialized by the AtomicInteger the
 * class extends, so one thread emits at a time while the others only record that more work is
 * pending.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableOnBackpressureLatest extends FlowableOperator {
    public FlowableOnBackpressureLatest(Flowable flowable) {
        super(flowable);
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new LatestSubscriber(subscriber));
    }

    static final class LatestSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
        private static final long serialVersionUID = 163080509307634843L;
        Throwable error;
        volatile boolean cancelled;
        final Subscriber downstream;
        volatile boolean done;
        final AtomicReference<Object> latest = new AtomicReference<>();
        final AtomicLong requested = new AtomicLong();
        Subscription upstream;

        LatestSubscriber(Subscriber subscriber) {
            this.downstream = subscriber;
        }

        /**
         * Cancellation wins over everything and drops the pending item. An error is delivered at
         * once even if an item is still waiting, while completion waits until the slot is empty so
         * the last item is sent first.
         */
        boolean checkTerminated(boolean done, boolean empty, Subscriber subscriber, AtomicReference<Object> latest) {
            if (this.cancelled) {
                latest.lazySet(null);
                return true;
            }
            if (done) {
                Throwable error = this.error;
                if (error != null) {
                    latest.lazySet(null);
                    subscriber.onError(error);
                    return true;
                }
                if (empty) {
                    subscriber.onComplete();
                    return true;
                }
            }
            return false;
        }

        void drain() {
            // A nonzero counter means another thread is inside the loop; the increment tells that
            // thread to make one more pass instead.
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            Subscriber subscriber = this.downstream;
            AtomicLong requested = this.requested;
            AtomicReference<Object> latest = this.latest;
            do {
                long emitted = 0;
                while (emitted != requested.get()) {
                    boolean done = this.done;
                    Object value = latest.getAndSet(null);
                    boolean empty = value == null;
                    if (checkTerminated(done, empty, subscriber, latest)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    subscriber.onNext(value);
                    emitted++;
                }
                // When demand is used up, the inner loop never checks termination, so this check
                // lets completion or an error go out without a further request. For example, with
                // one requested, onNext(A) then onComplete sends A and then onComplete in the same
                // pass.
                if (emitted == requested.get() && checkTerminated(this.done, latest.get() == null, subscriber, latest)) {
                    return;
                }
                if (emitted != 0) {
                    BackpressureHelper.produced(requested, emitted);
                }
                // Subtracting the signals accounted for ends the loop only if none arrived during
                // this pass; otherwise the loop runs again.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable error) {
            // error is written before the volatile done, so a drain that reads done as true also
            // sees the error.
            this.error = error;
            this.done = true;
            drain();
        }

        @Override
        public void onNext(Object value) {
            this.latest.lazySet(value);
            drain();
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Upstream is asked for unbounded items; any surplus is absorbed by overwriting
                // latest rather than by limiting upstream.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this.requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.upstream.cancel();
            // The counter is incremented and never released here, so later drain calls return at
            // once. If a drain was already running, it sees cancelled and clears the slot itself.
            if (getAndIncrement() == 0) {
                this.latest.lazySet(null);
            }
        }
    }
}
