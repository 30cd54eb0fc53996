/*
 * Error consumer for postEvent. While TicketApiClient.canRetry finds another base URL, it retries
 * the same event with retryCount + 1. Otherwise it reports null. In both cases it releases the key
 * of the failed subscription.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class RetryErrorHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;
    final int retryCount;
    final String requestId;
    final String data;
    final int type;
    final Map extraData;

    RetryErrorHandler(Function1 callback, TicketApiClient client, int key, int retryCount, String requestId, String data, int type, Map extraData) {
        this.callback = callback;
        this.client = client;
        this.key = key;
        this.retryCount = retryCount;
        this.requestId = requestId;
        this.data = data;
        this.type = type;
        this.extraData = extraData;
    }

    public final void handleError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TicketApiClient client = this.client;
        int nextRetry = this.retryCount + 1;
        try {
            if (TicketApiClient.canRetry(client, nextRetry)) {
                // The old key is released before postEvent registers the retry under a fresh key.
                TicketApiClient.releaseRequest(client, this.key);
                client.postEvent(nextRetry, this.requestId, this.data, this.type, this.extraData, this.callback);
                return;
            }
        } catch (Exception e) {
            // An exception from canRetry or from the retried postEvent is logged and falls through
            // to the null callback below, so the caller still gets an answer.
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
        this.callback.invoke(null);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
