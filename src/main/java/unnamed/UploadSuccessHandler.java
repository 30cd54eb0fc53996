/*
 * Success consumer for uploadDatabase. Since no mapper runs on that call, it hands the server's
 * ApiResponse to the callback unchanged, then releases the request key in TicketApiClient.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class UploadSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    UploadSuccessHandler(Function1 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleResult(ApiResponse response) {
        this.callback.invoke(response);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleResult((ApiResponse) obj);
    }
}
