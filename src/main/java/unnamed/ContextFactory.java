/*
 * zzb builds a new so4 around the Context obtained by casting the wrapped zzhlg to zzcjj and
 * calling zza, so each call creates a fresh so4.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzhkp;
import com.google.android.gms.internal.ads.zzhlg;

public final class ContextFactory implements zzhkp {
    private final zzhlg delegate;

    public ContextFactory(zzhlg activityContextProvider) {
        delegate = activityContextProvider;
    }
    
    @Override
    public final Object zzb() {
        Context context = ((zzcjj) this.delegate).zza();
        return new so4(context);
    }
}
