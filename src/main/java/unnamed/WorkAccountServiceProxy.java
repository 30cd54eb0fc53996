/*
 * Client-side binder proxy for IWorkAccountService. Each method takes a Parcel from zza(), writes
 * its arguments in a fixed order, and passes the parcel to zzc with its own code: 1 for
 * setAutoSync, 2 for fetchUserInfo, 3 for authenticate. The argument order and codes must match
 * what the service side reads.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zza;
import com.google.android.gms.internal.auth.zzc;

public final class WorkAccountServiceProxy extends zza implements IAccountService {
    WorkAccountServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.account.IWorkAccountService");
    }

    @Override
    public final void authenticate(AccountCallback accountCallback, Account account) {
        Parcel parcel = zza();
        zzc.zze(parcel, accountCallback);
        zzc.zzd(parcel, account);
        zzc(3, parcel);
    }

    @Override
    public final void fetchUserInfo(AccountCallback accountCallback, String str) {
        Parcel parcel = zza();
        zzc.zze(parcel, accountCallback);
        parcel.writeString(str);
        zzc(2, parcel);
    }

    @Override
    public final void setAutoSync(boolean z) {
        Parcel parcel = zza();
        zzc.zzc(parcel, z);
        zzc(1, parcel);
    }
}
