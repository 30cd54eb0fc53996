/*
 * Receives one analytics event with its origin, name, Bundle parameters and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
