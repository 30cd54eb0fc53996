/*
 * Binder proxy bound to the IMuteThisAdListener descriptor; notifyReady sends a transaction with
 * code 1.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbad;

public final class MuteThisAdListenerProxy extends zzbad implements ServiceCallback {

    MuteThisAdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void notifyReady() {
        zzdc(1, zza());

    }
}
