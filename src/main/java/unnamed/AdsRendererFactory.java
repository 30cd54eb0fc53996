/*
 * Creates a new AdsRenderer on every zzb call from a Context read through the first provider, a
 * zzdvh from the second provider and the static zzcci.zza executor, which is first handed to
 * zzhkx.zzb.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcci;
import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzdvh;
import com.google.android.gms.internal.ads.zzgge;
import com.google.android.gms.internal.ads.zzhkp;
import com.google.android.gms.internal.ads.zzhkx;
import com.google.android.gms.internal.ads.zzhlg;

public final class AdsRendererFactory implements zzhkp {

	private final zzhlg contextProvider;
	private final zzhlg dvhProvider;
	private final zzhlg thirdProvider;

	public AdsRendererFactory(zzhlg contextProvider, zzhlg dvhProvider, zzhlg thirdProvider) {
		this.contextProvider = contextProvider;
		this.dvhProvider = dvhProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public final Object zzb() {
		// The first provider must really be a zzcjj, since any other zzhlg makes this cast throw
		// ClassCastException.
		Context context = ((zzcjj) contextProvider).zza();
		zzdvh dvh = (zzdvh) dvhProvider.zzb();
		zzgge executor = zzcci.zza;
		zzhkx.zzb(executor);

		return new AdsRenderer(context, dvh, executor);
	}
}
