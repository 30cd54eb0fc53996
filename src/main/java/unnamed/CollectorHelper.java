/*
 * Static helpers for ACRA collectors: ordering is fixed, and enablement is delegated to
 * CollectorStateChecker.
 */
package unnamed;

import org.acra.collector.Collector;

public abstract class CollectorHelper {

    /**
     * The collector argument is ignored.
     */
    public static Collector.Order getOrder(Collector collector) {
        return Collector.Order.NORMAL;
    }

    public static boolean isEnabled(Collector collector, ReportConfig config) {
        return CollectorStateChecker.isCollectorEnabled(collector, config);
    }
}
