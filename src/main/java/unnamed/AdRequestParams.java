/*
 * Pairs an ad format with an extras bundle; both references are fixed by the constructor.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public class AdRequestParams {
  private final AdFormat adFormat;
  private final Bundle extras;

  public AdRequestParams(AdFormat adFormat, Bundle bundle) {
    this.adFormat = adFormat;
    this.extras = bundle;
  }
}
