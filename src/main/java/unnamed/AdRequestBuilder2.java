/*
 * Fluent builder contract: both setters return a builder for chaining, and build produces the
 * result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcyv;

public interface AdRequestBuilder2 {
    x05 build();

    AdRequestBuilder2 setExtras(zzcyv extras);

    AdRequestBuilder2 setRequestConfig(AdFormatMapper adFormatMapper);
}
