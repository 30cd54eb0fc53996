package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observables made from the app's own emitters.
 */
public final class Observables {
    private Observables() {
    }

    /** Emits what the emitter is given once subscribed; disposing the subscription disposes it. */
    public static <T> Observable<T> fromEmitter(Emitter emitter) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                observer.onSubscribe(emitter);
                emitter.setDownstream(observer);
            }
        };
    }
}
