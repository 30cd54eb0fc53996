/*
 * Listens for logged analytics events and, when the feature name is in the registry's tracked
 * items, sends the mapped event name under the "events" key to the registry's callbacks with code
 * 2.
 */
package unnamed;

import android.os.Bundle;

final class AnalyticsEventForwarder implements AnalyticsBus.AnalyticsListener {
    private final ObserverRegistry registry;

    public AnalyticsEventForwarder(ObserverRegistry callbacks) {
        this.registry = callbacks;
    }

    @Override
    public final void onEventLogged(String origin, String featureName, Bundle bundle, long timestamp) {
        if (this.registry.items.contains(featureName)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("events", OperatorParser.mapEventName(featureName));
            ObserverRegistry.getCallbacks(this.registry).dispatch(2, bundle2);
        }
    }
}
