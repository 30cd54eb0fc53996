/*
 * Runnable that builds a zzbzj from the stored context and ad unit id when run, on whatever thread
 * runs it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbwj;
import com.google.android.gms.internal.ads.zzbzj;

public final class RewardedAdLoader implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final BaseComponent callback;

    public RewardedAdLoader(Context context, String adUnitId, AdLoadRequest request, BaseComponent callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        try {
            // Construction can throw IllegalStateException. That case is reported through zzbwj
            // under the tag "RewardedAd.loadAdManager", and run then returns without further work.
            zzbzj adManager = new zzbzj(context, adUnitId);
        } catch (IllegalStateException e) {
            zzbwj.zza(context).zzh(e, "RewardedAd.loadAdManager");
            return;
        }
        throw null;
    }
}
