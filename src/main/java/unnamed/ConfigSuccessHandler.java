/*
 * Passes the config answer parsed for fetchConfig to the caller's callback, then releases the
 * request key so TicketApiClient disposes the subscription and drops the key's type entry.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class ConfigSuccessHandler implements Consumer {
    final Function1 callback;
    final TicketApiClient client;
    final int key;

    ConfigSuccessHandler(Function1 callback, TicketApiClient client, int key) {
        this.callback = callback;
        this.client = client;
        this.key = key;
    }

    public final void handleConfig(ConfigResponse config) {
        this.callback.invoke(config);
        TicketApiClient.releaseRequest(this.client, this.key);
    }

    @Override
    public void accept(Object obj) {
        handleConfig((ConfigResponse) obj);
    }
}
