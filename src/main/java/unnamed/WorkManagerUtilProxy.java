/*
 * Binder client proxy for the interface descriptor passed to the superclass. Each method writes
 * its arguments into a Parcel from zza() and sends a transaction code: 1 for enqueueWork, 2 for
 * startWork and 3 for scheduleWork. startWork reads no reply, while the other two read a boolean
 * from the reply Parcel and then recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbaf;

public final class WorkManagerUtilProxy extends zzbad implements RemoteWorkManager {
    WorkManagerUtilProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final void startWork(CallerInfo callerInfo) {
        Parcel parcel = zza();
        // Arguments are written in a fixed order, CallerInfo first, and the receiving side must
        // read them in that same order.
        zzbaf.zzf(parcel, callerInfo);
        zzdc(2, parcel);
    }

    @Override
    public final boolean enqueueWork(CallerInfo callerInfo, String str, String str2) {
        Parcel parcel = zza();
        zzbaf.zzf(parcel, callerInfo);
        parcel.writeString(str);
        parcel.writeString(str2);
        Parcel reply = zzdb(1, parcel);
        boolean result = zzbaf.zzg(reply);
        // The reply is recycled after its boolean is read, which returns it to the Parcel pool.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean scheduleWork(CallerInfo callerInfo, zza bufferingData) {
        Parcel parcel = zza();
        zzbaf.zzf(parcel, callerInfo);
        zzbaf.zzd(parcel, bufferingData);
        Parcel reply = zzdb(3, parcel);
        boolean result = zzbaf.zzg(reply);
        reply.recycle();
        return result;
    }
}
