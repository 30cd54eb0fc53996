/*
 * Binder stub for the IWorkManagerUtil interface. zzdF receives a transaction code with request
 * and reply parcels, reads the arguments in a fixed order, calls the matching abstract method and
 * writes the reply. Codes 1 and 3 return a boolean written as an int, code 2 returns nothing, and
 * any other code returns false without reading or writing.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbaf;

public abstract class WorkManagerUtilStub extends zzbae implements RemoteWorkManager {
    public WorkManagerUtilStub() {
        // Interface descriptor handed to zzbae, naming the remote interface this stub serves.
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    protected final boolean zzdF(int code, Parcel parcel, Parcel parcel2, int flags) {
        CallerInfo callerInfo;
        boolean result;
        if (code == 1) {
            // Reads follow the sender's write order: a binder turned into CallerInfo, then two
            // strings. Reordering these reads would misalign every later field.
            CallerInfo callerInfo2 = CallerInfo.Stub.asInterface(parcel.readStrongBinder());
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            // zzbaf.zzc runs after the last argument is read and before the implementation is
            // called, in all three branches.
            zzbaf.zzc(parcel);
            result = zzf(callerInfo2, readString, readString2);
            parcel2.writeNoException();
            // The boolean travels as int 1 or 0, written after the no-exception marker.
            parcel2.writeInt(result ? 1 : 0);
        } else if (code != 2) {
            if (code != 3) {
                return false;
            }
            callerInfo = CallerInfo.Stub.asInterface(parcel.readStrongBinder());
            // Reads a zza parcelable with its CREATOR, after the binder.
            zza bufferingData = (zza) zzbaf.zza(parcel, zza.CREATOR);
            zzbaf.zzc(parcel);
            result = zzg(callerInfo, bufferingData);
            parcel2.writeNoException();
            parcel2.writeInt(result ? 1 : 0);
        } else {
            callerInfo = CallerInfo.Stub.asInterface(parcel.readStrongBinder());
            zzbaf.zzc(parcel);
            // Code 2 writes only the no-exception marker because zze returns nothing.
            zze(callerInfo);
            parcel2.writeNoException();
        }
        return true;
    }
}
