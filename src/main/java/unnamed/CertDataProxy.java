/*
 * Client proxy for the ICertData binder interface, whose descriptor is passed to the superclass.
 * Each getter sends one call code (2 for the type, 1 for the certificate) and reads its answer
 * from the parcel that comes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class CertDataProxy extends zza implements CertData {
    CertDataProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getCertType() throws RemoteException {
        Parcel parcel = zzB(2, zza());
        int readInt = parcel.readInt();
        // The int is read before recycle, because a recycled parcel must not be read again.
        parcel.recycle();
        return readInt;
    }

    @Override
    public final CallerInfo getCertificate() throws RemoteException {
        Parcel parcel = zzB(1, zza());
        CallerInfo certificate = CallerInfo.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return certificate;
    }
}
