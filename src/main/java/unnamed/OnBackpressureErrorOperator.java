/*
 * Reactive Streams operator that requests everything from its source and passes items on only
 * while the downstream has outstanding requests, cancelling the source and ending with
 * MissingBackpressureException when an item arrives with none.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public final class OnBackpressureErrorOperator<T> extends c0<T, T> {
    public OnBackpressureErrorOperator(wy0<T> source) {
        super(source);
    }

    @Override
    protected void k(pe3<? super T> s) {
        b.j(new ErrorSubscriber<>(s));
    }

    /**
     * The AtomicLong it extends is the request counter: request updates it through cf.a, each
     * forwarded item through cf.c, and onNext treats zero as no outstanding request.
     */
    static final class ErrorSubscriber<T> extends AtomicLong implements ez0<T>, ye3 {
        private static final long serialVersionUID = -3176480756392482682L;

        final pe3<? super T> downstream;

        ye3 upstream;

        boolean done;

        ErrorSubscriber(pe3<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(ye3 s) {
            // validate rejects a second subscription; the downstream gets this object before the
            // unbounded upstream request, so it can request before items flow.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (get() != 0L) {
                downstream.onNext(t);
                cf.c(this, 1L);
            } else {
                upstream.cancel();
                onError(new MissingBackpressureException("could not emit value due to lack of requests"));
            }
        }

        @Override
        public void onError(Throwable t) {
            // After a terminal signal, further errors go to xz2.s instead of the downstream, and
            // later items and completion are dropped.
            if (done) {
                xz2.s(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                cf.a(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
