/*
 * Each call() builds a fresh zzx labelled "internal.appMetadata" around a new n5 made from the
 * client and appId stored at construction; nothing is cached, so repeated calls give distinct
 * objects.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzx;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    private com.google.android.gms.measurement.internal.l5 client;
    private String appId;

    public AppMetadataCallable(com.google.android.gms.measurement.internal.l5 client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        com.google.android.gms.measurement.internal.l5 client = this.client;
        String appId = this.appId;
        return new zzx("internal.appMetadata", new com.google.android.gms.measurement.internal.n5(client, appId));
    }
}
