/*
 * Pauses an ad banner's client when run. If the client throws IllegalStateException, the error is
 * reported to the ads error logger instead of reaching the caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwj;

public final class AdViewPauser implements Runnable {
   public final AdBannerView adView;

   public AdViewPauser(AdBannerView adView) {
      this.adView = adView;
   }

   @Override
   public final void run() {
      AdBannerView view = this.adView;

      try {
         view.client.pause();
      } catch (IllegalStateException e) {
         // The exception is logged under the "BaseAdView.pause" tag and then swallowed, so the
         // runnable always returns normally.
         zzbwj.zza(view.getContext()).zzh((Throwable)e, "BaseAdView.pause");
      }

   }
}
