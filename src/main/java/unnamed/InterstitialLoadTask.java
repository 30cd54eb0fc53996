/*
 * Runnable that constructs a zzboj from a context and an ad unit id captured when the task is
 * created.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzboj;
import com.google.android.gms.internal.ads.zzbwj;

public final class InterstitialLoadTask
implements Runnable {
    public final Context context;
    public final String adUnitId;

    public InterstitialLoadTask(Context context, String adUnitId, InterstitialAdRequest request, InterstitialLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        try {
            new zzboj(context, adUnitId);
        }
        catch (IllegalStateException illegalStateException) {
            zzbwj.zza((Context)context).zzh((Throwable)illegalStateException, "AdManagerInterstitialAd.load");
            return;
        }
        throw new NullPointerException();
    }
}
