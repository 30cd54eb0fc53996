/*
 * Adapts a ResultListener into an Observable: each subscription wraps the observer in a
 * ForwardingObserver and passes it to the source's onItemReady. The forwarder relays onSubscribe,
 * then completion or error, and marks its upstream as DISPOSED on either terminal event. Disposing
 * calls through to the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObservableFromSource extends Observable2 {
    final ResultListener source;

    public static final class ForwardingObserver extends DisposingObserver implements Observer2 {
        final fe2 downstream;
        ld0 upstream;

        @Override
        public void onComplete() {
            // Swapping in DISPOSED before forwarding makes isDisposed report true once the stream
            // has completed.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        public ForwardingObserver(fe2 observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(ld0 disposable) {
            // validate rejects a second disposable while upstream is already set: it disposes the
            // new one and reports a protocol error.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }
    }

    public ObservableFromSource(ResultListener resultListener) {
        this.source = resultListener;
    }

    @Override
    protected void subscribeActual(fe2 observer) {
        this.source.onItemReady(new ForwardingObserver(observer));
    }
}
