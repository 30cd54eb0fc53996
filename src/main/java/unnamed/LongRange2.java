/*
 * Observable that emits the consecutive long values from start up to start+count-1 and then
 * completes. With start 5 and count 3 it emits 5, 6 and 7. subscribeActual passes a
 * RangeSubscription to the observer before emitting, which lets the observer dispose early or
 * request fusion. The subscription's integer counter is the only shared state: 0 means active, and
 * any nonzero value means disposed or finished.
 */
package unnamed;

public final class LongRange2 extends Observable2 {
    private final long start;
    private final long count;

    public LongRange2(final long start, final long count) {
        this.start = start;
        this.count = count;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        RangeSubscription subscription;
        long first;
        // The end is exclusive: start + count. A count of 0 makes start equal to end, so only
        // onComplete is sent.
        subscription = new RangeSubscription(observer, first = start, first + count);
        observer.onSubscribe(subscription);
        subscription.run();
    }

    static final class RangeSubscription extends AbstractCounter {
        private static final long serialVersionUID = 396518478098735504L;

        final Observer downstream;

        final long end;

        long index;

        boolean fused;

        RangeSubscription(final Observer downstream, final long index, final long end) {
            this.downstream = downstream;
            this.index = index;
            this.end = end;
        }

        @Override
        public void dispose() {
            set(1);
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }

        /**
         * Fused pull path: returns the next value and advances the index. At the end it marks the
         * subscription finished and returns null, which signals that no more values remain.
         */
        @Override
        public Long poll() {
            final long end;
            final long i;
            end = this.end;
            if ((i = this.index) != end) {
                this.index = i + 1L;
                return i;
            }
            this.lazySet(1);
            return null;
        }

        @Override
        public boolean isEmpty() {
            return this.index == this.end;
        }

        @Override
        public void clear() {
            // Jumps the index to end so isEmpty becomes true and poll returns null from then on.
            this.index = this.end;
            this.lazySet(1);
        }

        @Override
        public int requestFusion(final int mode) {
            // Only synchronous fusion (bit 1) is accepted; when granted, run emits nothing and the
            // consumer pulls through poll instead.
            if ((mode & 0x1) != 0x0) {
                this.fused = true;
                return 1;
            }
            return 0;
        }

        void run() {
            long end;
            final Observer observer;
            emit:
            {
                if (this.fused) {
                    return;
                }
                observer = this.downstream;
                end = this.end;
                for (long i = this.index; i != end; ++i) {
                    // The counter is checked before every value, so a dispose from onNext or
                    // another thread stops emission at the next element.
                    if (this.get() != 0) {
                        break emit;
                    }
                    observer.onNext(i);
                }
            }
            // onComplete is sent only when the loop ran to the end without a dispose. Setting the
            // counter first makes isDisposed true before completion is delivered.
            if (this.get() == 0) {
                this.lazySet(1);
                observer.onComplete();
            }
        }
    }
}
