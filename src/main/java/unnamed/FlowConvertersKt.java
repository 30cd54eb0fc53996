/*
 * Static helpers that wrap a flow source in a delegating adapter type, each passing null as the
 * second constructor argument.
 */
package unnamed;

abstract class FlowConvertersKt {
    public static final ObservableFlowAdapter asObservable(ObservableFlowSource flowable) {
        ObservableFlowAdapter delegatingObservable = new DelegatingObservable(flowable, null);
        return delegatingObservable;
    }

    public static final SingleFlowAdapter asSingle(SingleFlowSource single) {
        SingleFlowAdapter delegatingCollector = new DelegatingCollector(single, null);
        return delegatingCollector;
    }
}
