/*
 * Gives retry and fallback delays from data type, load duration, exception and error count, plus a
 * per-type retry limit.
 */
package unnamed;

import java.io.IOException;

public interface RetryPolicy {
    public long computeRetryDelay(int dataType, long loadDurationMs, IOException exception, int errorCount);

    public long computeFallbackDelay(int dataType, long loadDurationMs, IOException exception, int errorCount);

    public int getRetryLimit(int dataType);
}
