/*
 * Declares a binder interface (it extends IInterface) for configuring an ad loader. Callers
 * register listeners for ad, app-event, native, custom-click, publisher-view and content events,
 * and set ad-view, video and correlator options plus a full-screen content callback.
 * createAdLoader pairs a listener with a zzq value, and getCreator returns an AdLoaderInterface.
 */
package unnamed;

import android.os.IInterface;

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

public interface AdManagerCreator extends IInterface {
    AdLoaderInterface getCreator();

    void setAdListener(zzbit listener);

    void setAppEventListener(zzbiw listener);

    /**
     * Takes a string together with two listeners, so one call registers both the native ad
     * listener and its click listener.
     */
    void addNativeAdListener(String str, zzbjc listener, zzbiz clickListener);

    void setOnCustomClickListener(zzboi listener);

    void createAdLoader(zzbjg listener, zzq adSize);

    void setOnPublisherAdViewListener(zzbjj listener);

    void setFullScreenContentCallback(AdCallbackInterface callback);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions);

    void setVideoOptions(zzbnz options);

    void setContentAdListener(zzbhk listener);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);

    void setCorrelator(com.google.android.gms.ads.internal.client.h0 correlator);
}
