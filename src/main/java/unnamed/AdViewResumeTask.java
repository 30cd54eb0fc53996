/*
 * Runnable that resumes the ad controller of the held ad view. An IllegalStateException from
 * resume is reported through zzbwj under the "BaseAdView.resume" tag instead of propagating.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwj;

public final class AdViewResumeTask implements Runnable {
    public final AdViewHolder adView;

    public AdViewResumeTask(AdViewHolder adViewHolder) {
        this.adView = adViewHolder;
    }

    @Override
    public final void run() {
        AdViewHolder adViewHolder = this.adView;
        try {
            adViewHolder.adController.resume();
        } catch (IllegalStateException e) {
            zzbwj.zza(adViewHolder.getContext()).zzh(e, "BaseAdView.resume");
        }
    }
}
