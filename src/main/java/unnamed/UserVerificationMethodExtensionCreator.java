/*
 * Parcelable creator that rebuilds a UserVerificationMethodExtension from a safe-parcel Parcel and
 * makes typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

public final class UserVerificationMethodExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // Stays false when the parcel carries no field 1; if field 1 appears more than once, the
        // last value read wins.
        boolean uvm = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            // Only field 1 is known; everything else is skipped
            if (SafeParcelReader.w(header) != 1) {
                SafeParcelReader.L(parcel, header);
                continue;
            }
            uvm = SafeParcelReader.x(parcel, header);
        }
        SafeParcelReader.v(parcel, end);
        return new UserVerificationMethodExtension(uvm);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every entry of the new array starts out null.
        return new UserVerificationMethodExtension[size];
    }
}
