/*
 * Emits through a Single whether every item from source passes predicate. AllObserver tests each
 * item as it arrives; on the first failing item it disposes upstream and emits false. If the
 * source completes with no failure it emits true, so an empty source yields true. The done flag
 * allows at most one terminal signal downstream; later errors are passed to RxJavaPlugins.s.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObservableAllSingle extends Single implements FuseToObservable {
    final ObservableSource source;
    final Predicate predicate;

    public ObservableAllSingle(ObservableSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable a() {
        // Wraps an ObservableAll over the same source and predicate and passes it through
        // RxJavaPlugins.o.
        return RxJavaPlugins.o(new ObservableAll(this.source, this.predicate));
    }

    @Override
    protected void h(SingleObserver observer) {
        // Each subscriber gets its own AllObserver, so the done state belongs to one subscription.
        this.source.subscribe(new AllObserver(observer, this.predicate));
    }

    static final class AllObserver implements Observer, Disposable {
        Disposable upstream;
        final SingleObserver downstream;
        final Predicate predicate;
        boolean done;

        AllObserver(SingleObserver downstream, Predicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate turns away a second onSubscribe, so upstream is set once, before downstream
            // receives this observer.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(Object value) {
            if (!this.done) {
                boolean b;
                // A predicate that throws counts as an error: the throwable goes to Exceptions.b,
                // then upstream is disposed before onError so no more items arrive.
                try {
                    b = this.predicate.test(value);
                } catch (Throwable e) {
                    Exceptions.b(e);
                    this.upstream.dispose();
                    this.onError(e);
                    return;
                }

                // Items 2, 4, 5 with an is-even test emit false at 5, and done makes any later
                // items or completion be ignored.
                if (!b) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.FALSE);
                }
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.s(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }

        }

        @Override
        public void onComplete() {
            // Completion without a prior false means every item passed, including the case of no
            // items at all.
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(Boolean.TRUE);
            }

        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
