/*
 * Holds one process-wide set of three ads components, a zzbeh, a zzbei and a zzben, created
 * together when the class is first initialized. The static getters all read from one eager
 * instance, so every caller shares the same three objects. The fields are final, so none of the
 * three can be replaced after construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbeh;
import com.google.android.gms.internal.ads.zzbei;
import com.google.android.gms.internal.ads.zzben;

public final class AdsComponentsHolder {
    /**
     * Built during class initialization, so the three components exist before any getter can
     * return, and this shared instance creates them once.
     */
    private static final AdsComponentsHolder instance = new AdsComponentsHolder();
    private final zzbeh handler;
    private final zzbei reporter;
    private final zzben config;

    protected AdsComponentsHolder() {
        zzbeh newHandler = new zzbeh();
        zzbei newReporter = new zzbei();
        zzben newConfig = new zzben();
        this.handler = newHandler;
        this.reporter = newReporter;
        this.config = newConfig;
    }

    public static zzbeh getHandler() {
        return instance.handler;
    }

    public static zzbei getReporter() {
        return instance.reporter;
    }

    public static zzben getConfig() {
        return instance.config;
    }
}
