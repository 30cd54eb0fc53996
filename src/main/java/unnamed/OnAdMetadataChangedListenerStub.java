/*
 * Binder stub for the IOnAdMetadataChangedListener interface. asInterface turns an IBinder into an
 * AdResponseCallback, and an incoming transaction with code 1 is dispatched to onComplete.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbae;

public abstract class OnAdMetadataChangedListenerStub extends zzbae implements AdResponseCallback {
    public OnAdMetadataChangedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    /**
     * Returns null for a null binder, or the local object when it is in-process and implements
     * AdResponseCallback. Otherwise it returns a proxy that forwards calls across the binder.
     */
    public static AdResponseCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        return iInterfaceQueryLocalInterface instanceof AdResponseCallback ? (AdResponseCallback) iInterfaceQueryLocalInterface : new OnAdMetadataChangedListenerProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    protected final boolean zzdF(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any code other than 1 returns false, meaning it is not handled here.
        if (i != 1) {
            return false;
        }
        onComplete();
        // Writes the no-exception header into the reply parcel before reporting success.
        parcel2.writeNoException();
        return true;
    }
}
