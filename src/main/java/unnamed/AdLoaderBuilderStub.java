/*
 * Keeps only one of its inputs: zzl stores a kl4, and the static getAdListener returns it to other
 * code. All other configuration methods discard their arguments. Both newAdLoader and zze build a
 * new ds4 from this builder on each call.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbhk;
import com.google.android.gms.internal.ads.zzbit;
import com.google.android.gms.internal.ads.zzbiw;
import com.google.android.gms.internal.ads.zzbiz;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbjj;
import com.google.android.gms.internal.ads.zzbnz;
import com.google.android.gms.internal.ads.zzboi;

public final class AdLoaderBuilderStub extends com.google.android.gms.ads.internal.client.x {
    /**
     * Null until zzl is called; each later call replaces it, null included.
     */
    private kl4 adListener;

    /**
     * Static so code outside the instance can read the listener; returns null if zzl was never
     * called.
     */
    static kl4 getAdListener(AdLoaderBuilderStub adLoaderBuilderStub) {
        return adLoaderBuilderStub.adListener;
    }

    /**
     * Same as zze: a new ds4 on every call, built from this builder with a null second argument.
     */
    public final em4 newAdLoader() {
        return new ds4(this, null);
    }

    @Override
    public final em4 zze() {
        return new ds4(this, null);
    }

    /**
     * The argument is not stored, so it has no effect on loaders built later.
     */
    @Override
    public final void zzf(zzbit listener) {
    }

    @Override
    public final void zzg(zzbiw listener) {
    }

    @Override
    public final void zzh(String id, zzbjc listener, zzbiz clickListener) {
    }

    @Override
    public final void zzi(zzboi listener) {
    }

    @Override
    public final void zzj(zzbjg listener, zzq adSize) {
    }

    @Override
    public final void zzk(zzbjj listener) {
    }

    @Override
    public final void zzl(kl4 listener) {
        this.adListener = listener;
    }

    @Override
    public final void zzm(AdManagerAdViewOptions adManagerAdViewOptions) {
    }

    @Override
    public final void zzn(zzbnz options) {
    }

    @Override
    public final void zzo(zzbhk options) {
    }

    @Override
    public final void zzp(PublisherAdViewOptions publisherAdViewOptions) {
    }

    @Override
    public final void zzq(com.google.android.gms.ads.internal.client.h0 config) {
    }
}
