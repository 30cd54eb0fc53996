package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * The call type that NetworkService methods return: an Observable that runs the HTTP request when
 * it is subscribed to and emits the converted body once, then completes. A failed request (no
 * connection, unknown host, HTTP error status) arrives as onError. ServiceFactory's call adapter
 * makes these.
 */
public final class ApiCall<T> extends Observable<T> {
    private final Observable<T> source;

    public ApiCall(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
