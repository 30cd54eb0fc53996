/*
 * Adapts a request into an asynchronous result: the input is cast to zzbxu, passed to the zzeac
 * delegate's zzc, and that result goes to zzgft.zzn together with a ResponseTransform for the same
 * request and the stored executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzeac;
import com.google.android.gms.internal.ads.zzgfa;
import com.google.android.gms.internal.ads.zzgft;

import java.util.concurrent.Executor;

public final class AsyncResponseMapper implements zzgfa {
  private final zzeac delegate;
  private final Executor executor;

  public AsyncResponseMapper(Executor executor, zzeac delegate) {

    this.executor = executor;
    this.delegate = delegate;
  }

  @Override // com.google.android.gms.internal.ads.zzgfa
  public final AsyncResult zza(Object obj) {
    zzeac service = this.delegate;
    // A ClassCastException is thrown here when the input is not a zzbxu.
    zzbxu request = (zzbxu) obj;
    return zzgft.zzn(service.zzc(request), new ResponseTransform(request), this.executor);
  }
}
