/*
 * Adapts a zzarj callback onto a zzccn base: each object passed to zza is forwarded unchanged to
 * zzc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzccn;

final class AdsCallbackAdapter extends zzccn implements zzarj {
    AdsCallbackAdapter(AdsRequestSource source) {
    }

    @Override
    public final void zza(Object obj) {
        super.zzc(obj);
    }
}
