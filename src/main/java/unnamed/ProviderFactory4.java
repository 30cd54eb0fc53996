/*
 * Dependency factory that builds a CompositeService from five providers. get asks every provider
 * for an instance on each call and constructs a new service each time. The static create and
 * newInstance methods let callers build the factory or the service directly, with the arguments in
 * the same order.
 */
package unnamed;

public final class ProviderFactory4 implements InstanceFactory {
    private final InstanceProvider firstSourceProvider;
    private final InstanceProvider secondSourceProvider;
    private final InstanceProvider requestHandlerProvider;
    private final InstanceProvider resultStoreProvider;
    private final InstanceProvider eventTrackerProvider;

    /**
     * The first two arguments share the SourceBinding type, so swapping them still compiles and
     * the order has to be kept by hand.
     */
    public ProviderFactory4(InstanceProvider firstSource, InstanceProvider secondSource, InstanceProvider requestHandler, InstanceProvider resultStore, InstanceProvider eventTracker) {
        this.firstSourceProvider = firstSource;
        this.secondSourceProvider = secondSource;
        this.requestHandlerProvider = requestHandler;
        this.resultStoreProvider = resultStore;
        this.eventTrackerProvider = eventTracker;
    }

    public static ProviderFactory4 create(InstanceProvider firstSource, InstanceProvider secondSource, InstanceProvider requestHandler, InstanceProvider resultStore, InstanceProvider eventTracker) {
        return new ProviderFactory4(firstSource, secondSource, requestHandler, resultStore, eventTracker);
    }

    @Override
    public CompositeService get() {
        // The provider values are only cast, so a provider that returns another type fails here
        // with ClassCastException.
        return newInstance((SourceBinding) this.firstSourceProvider.get(), (SourceBinding) this.secondSourceProvider.get(), (RequestHandler) this.requestHandlerProvider.get(), (ResultStore) this.resultStoreProvider.get(), (EventTracker) this.eventTrackerProvider.get());
    }

    public static CompositeService newInstance(SourceBinding firstSource, SourceBinding secondSource, RequestHandler requestHandler, ResultStore resultStore, EventTracker eventTracker) {
        return new CompositeService(firstSource, secondSource, requestHandler, resultStore, eventTracker);
    }
}
