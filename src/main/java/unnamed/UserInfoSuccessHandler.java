/*
 * Success consumer for fetchUserInfo that passes ApiResponse.getData() to the callback. A null
 * response is treated like an error: it retries with retryCount + 1 when canRetry finds another
 * base URL, and otherwise the callback gets 0.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class UserInfoSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int retryCount;
    final String userName;
    final int key;

    UserInfoSuccessHandler(Function1 callback, TicketApiClient client, int retryCount, String userName, int key) {
        this.callback = callback;
        this.client = client;
        this.retryCount = retryCount;
        this.userName = userName;
        this.key = key;
    }

    public final void handleUserInfo(ApiResponse response) {
        if (response != null) {
            this.callback.invoke(response.getData());
        } else if (TicketApiClient.canRetry(this.client, this.retryCount + 1)) {
            this.client.fetchUserInfo(this.retryCount + 1, this.userName, this.callback);
        } else {
            this.callback.invoke(0);
        }
        // The release runs on every branch; a retry registers its own key, so this one is no
        // longer needed.
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleUserInfo((ApiResponse) obj);
    }
}
