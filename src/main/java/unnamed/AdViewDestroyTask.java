/*
 * Runnable that destroys the ad container's manager. An IllegalStateException from destroy is
 * handed to zzbwj.zza(...).zzh with a label instead of propagating.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwj;

public final class AdViewDestroyTask implements Runnable {
    public final AdContainerView adView;

    public AdViewDestroyTask(AdContainerView adView) {
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdContainerView adView = this.adView;
        try {
            adView.adManager.destroy();
        } catch (IllegalStateException e) {
            zzbwj.zza(adView.getContext()).zzh(e, "BaseAdView.destroy");
        }
    }
}
