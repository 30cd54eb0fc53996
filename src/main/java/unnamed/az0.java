/*
 * Wraps a source so that any item arriving while the inner a's value is zero goes to a consumer
 * instead of downstream. The consumer is this operator, whose accept does nothing, so those items
 * are discarded. The inner a requests everything upstream at subscribe time and passes on at most
 * one terminal signal, as its done flag allows.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public final class az0 extends c0 implements m00 {
    final m00 c;

    public az0(wy0 source) {
        super(source);
        // Points the consumer at this object, so its empty accept receives the items that are not
        // delivered.
        this.c = this;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    protected void k(pe3 subscriber) {

        b.j(new az0.a(subscriber, c));
    }

    static final class a extends AtomicLong implements ez0, ye3 {
        private static final long serialVersionUID = -6246093802440953054L;
        final pe3 a;
        final m00 b;
        ye3 c;
        boolean d;

        a(pe3 actual, m00 consumer) {
            this.a = actual;
            this.b = consumer;
        }

        @Override
        public void onSubscribe(ye3 subscription) {
            if (SubscriptionHelper.validate(this.c, subscription)) {
                this.c = subscription;
                this.a.onSubscribe(this);
                // Requesting Long.MAX_VALUE means upstream never waits, and the operator decides
                // per item whether to deliver or drop it.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object item) {
            if (this.d) {
                return;
            }
            // A nonzero value lets the item through and cf.c is applied with 1 afterwards; request
            // feeds the value through cf.a.
            if (this.get() != 0L) {
                this.a.onNext(item);
                cf.c(this, 1L);
            } else {
                // No demand: the item goes to the consumer instead of downstream.
                try {
                    this.b.accept(item);
                } catch (Throwable ex) {
                    // A throwing consumer cancels upstream and ends the stream with that error.
                    bm0.b(ex);
                    this.cancel();
                    this.onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // d marks that the stream has ended. A later error goes to xz2.s, and a later
            // completion or item is ignored.
            if (this.d) {
                xz2.s(error);
            } else {
                this.d = true;
                this.a.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!this.d) {
                this.d = true;
                this.a.onComplete();
            }
        }

        @Override
        public void request(long count) {
            // validate rejects counts that are not positive, so they never change the value.
            if (SubscriptionHelper.validate(count)) {
                cf.a(this, count);
            }
        }

        @Override
        public void cancel() {
            this.c.cancel();
        }
    }
}
