/*
 * Listens for adapter responses and forwards each non-null response's data, together with the
 * stored ad unit id and store, to the logger, but only while the config value read through
 * AdsComponentsHolder is true. Error reports arriving through zzf are accepted and ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzdhu;
import com.google.android.gms.internal.ads.zzdux;

public final class AdapterResponseListener implements zzdhu {
  private final zzdux store;
  private final AdLogger logger;
  private final String adUnitId;

  public AdapterResponseListener(zzdux store, AdLogger adLogger, String adUnitId) {
    this.store = store;
    this.logger = adLogger;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void zze(AdapterResponse response) {
    // A null response is dropped before the config is consulted.
    if (response == null) {
      return;
    }
    if ((Boolean) AdsComponentsHolder.getConfig().zza(zzbep.zzhg)) {
      this.logger.logAdapterResponse(this.adUnitId, response.data, this.store);
    }
  }

  @Override
  public final void zzf(String error) {
  }
}
