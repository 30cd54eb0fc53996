/*
 * Accessor contract for a Firebase Performance network request metric, its builder and network
 * data, plus presence, completion and enabled flags.
 */
package unnamed;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.i;

public interface NetworkMetricsWrapper extends ProtoProvider
{
    i getNetworkData();
    
    NetworkRequestMetric getMetric();
    
    com.google.firebase.perf.v1.f getMetricBuilder();
    
    boolean hasNetworkData();
    
    boolean isComplete();
    
    boolean isEnabled();
}
