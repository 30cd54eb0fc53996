/*
 * Value type pairing a timestamp with an ApiClient source and a SessionSource payload; create
 * builds a TimedRecord.
 */
package unnamed;

public abstract class TimedValue {
    public static TimedValue create(long timestamp, ApiClient source, SessionSource payload) {
        return new TimedRecord(timestamp, source, payload);
    }

    public abstract long getTimestamp();

    public abstract ApiClient getSource();

    public abstract SessionSource getPayload();
}
