/*
 * Binder-facing factory interface, as it extends IInterface, with fifteen creation methods that
 * each take at least one CallerInfo. Twelve of them also take an int version. The two overlay
 * creators take only two or three CallerInfo values, and zzm takes a single one. The four methods
 * taking both an ad size and an ad unit id all return AdManagerService.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbmr;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbvg;
import com.google.android.gms.internal.ads.zzbyk;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzcbg;

public interface AdServiceApi extends IInterface {
  /**
   * Shares its signature with createBannerAd and createSearchBannerAd; only the method chosen
   * distinguishes the three.
   */
  AdManagerService createInlineAd(CallerInfo wrapper, zzq adSize, String adUnitId, zzbrf adapterCreator, int version);

  zzcbg createAppOpenAd(CallerInfo wrapper, zzbrf adapterCreator, int version);

  zzbhz createNativeOverlay(CallerInfo wrapper, CallerInfo wrapper2);

  zzbza createVideoAd(CallerInfo wrapper, String adUnitId, zzbrf adapterCreator, int version);

  /**
   * The only ad-size method here that takes no adapterCreator argument.
   */
  AdManagerService createPublisherBanner(CallerInfo wrapper, zzq adSize, String adUnitId, int version);

  AdManagerCreator createCustomAd(CallerInfo wrapper, String adUnitId, zzbrf adapterCreator, int version);

  AdSettingsService zzg(CallerInfo wrapper, int version);

  zzbvg zzm(CallerInfo wrapper);

  AdManagerService createBannerAd(CallerInfo wrapper, zzq adSize, String adUnitId, zzbrf adapterCreator, int version);

  AdManagerService createSearchBannerAd(CallerInfo wrapper, zzq adSize, String adUnitId, zzbrf adapterCreator, int version);

  zzbmr createRewardedVideo(CallerInfo wrapper, zzbrf adapterCreator, int version, zzbmo listener);

  NativeAdService createNativeAd(CallerInfo wrapper, zzbrf adapterCreator, int version);

  zzbuz createAdLoader(CallerInfo wrapper, zzbrf adapterCreator, int version);

  /**
   * Takes three CallerInfo values and nothing else, one more than createNativeOverlay.
   */
  zzbif createOverlay(CallerInfo wrapper, CallerInfo wrapper2, CallerInfo wrapper3);

  zzbyk createInterstitial(CallerInfo wrapper, zzbrf adapterCreator, int version);
}
