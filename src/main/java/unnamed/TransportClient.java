/*
 * Contract for sending a BackendRequest and for mapping one EventInternal to another.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface TransportClient {
    BackendResponse send(BackendRequest request);

    EventInternal transform(EventInternal event);
}
