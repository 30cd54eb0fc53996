/*
 * Client-side Binder proxy for the ILiteSdkInfo interface named in its constructor. Each getter
 * sends a transaction to the remote object, code 1 for the version and code 2 for the adapter
 * creator, and reads the answer from the reply Parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbaf;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbrf;

public final class LiteSdkInfoProxy extends zzbad implements LiteSdkInfo {
    LiteSdkInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final zzbrf getAdapterCreator() {
        Parcel reply = zzdb(2, zza());
        zzbrf creator = zzbre.zzf(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return creator;
    }

    @Override
    public final zzen getLiteSdkVersion() {
        Parcel reply = zzdb(1, zza());
        zzen version = (zzen) zzbaf.zza(reply, zzen.CREATOR);
        reply.recycle();
        return version;
    }
}
