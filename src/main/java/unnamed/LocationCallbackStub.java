/*
 * Binder stub for the location callback interface: asInterface maps a binder to a local
 * ILocationCallback or a LocationCallbackProxy, and zza dispatches incoming transactions by code,
 * 1 to onLocationResult and 2 to onLocationAvailability, each with its parcelable read from the
 * data parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends zzb implements ILocationCallback
{
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }
    
    public static ILocationCallback asInterface(final IBinder binder) {
        // There is no null check here, so a null binder throws NullPointerException.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof ILocationCallback) {
            return (ILocationCallback)queryLocalInterface;
        }
        return new LocationCallbackProxy(binder);
    }
    
    @Override
    protected final boolean zza(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        if (n != 1) {
            if (n != 2) {
                // Any other code returns false without reading the parcel.
                return false;
            }
            this.onLocationAvailability(zzc.zzb(parcel, LocationAvailability.CREATOR));
        }
        else {
            this.onLocationResult(zzc.zzb(parcel, LocationResult.CREATOR));
        }
        return true;
    }
}
