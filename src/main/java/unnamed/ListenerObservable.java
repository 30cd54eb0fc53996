package unnamed;

public final class ListenerObservable extends Observable2 {
    private final he2 listener;

    public ListenerObservable(he2 emitter) {
        eh1.g(emitter, "listener");
        this.listener = emitter;
    }

    @Override
    protected void subscribeActual(fe2 observer) {
        eh1.g(observer, "observer");
        // The observer is handed to the listener first, then receives the listener as its
        // subscription handle.
        this.listener.c(observer);
        observer.onSubscribe(this.listener);
    }
}
