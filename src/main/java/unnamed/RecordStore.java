/*
 * Closeable record store contract: bulk insert, delete and listing, a size, and per-ApiClient
 * timestamps, entries, existence checks and opening with a SessionSource.
 */
package unnamed;

import java.io.Closeable;

public interface RecordStore extends Closeable {
    Iterable getAll();

    void setTimestamp(ApiClient apiClient, long timestamp);

    long getTimestamp(ApiClient apiClient);

    void deleteAll(Iterable items);

    int size();

    void insertAll(Iterable items);

    Iterable getEntries(ApiClient apiClient);

    TimedValue open(ApiClient apiClient, SessionSource source);

    boolean exists(ApiClient apiClient);
}
