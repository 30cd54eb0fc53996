/*
 * Rebuilds TotpMultiFactorInfo objects from a Parcel in the SafeParcel field format.
 * createFromParcel reads an end bound from the parcel, then loops over field headers until the
 * data position reaches that bound, dispatching on each field id. Fields may arrive in any order,
 * and any that are absent keep their null or zero starting values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.firebase.auth.TotpMultiFactorInfo;

public final class TotpMultiFactorInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        String str = null;
        String str2 = null;
        zzagq totpInfo = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            int fieldId = SafeParcelReader.w(header);
            // Ids 1 and 2 are strings, 3 is a long and 4 is a zzagq read with its CREATOR; a
            // repeated id overwrites the earlier value.
            if (fieldId == 1) {
                str = SafeParcelReader.q(parcel, header);
            } else if (fieldId == 2) {
                str2 = SafeParcelReader.q(parcel, header);
            } else if (fieldId == 3) {
                timestamp = SafeParcelReader.H(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.L(parcel, header);
            } else {
                totpInfo = (zzagq) SafeParcelReader.p(parcel, header, zzagq.CREATOR);
            }
        }
        // Called after the loop with the same end bound the loop ran to.
        SafeParcelReader.v(parcel, end);
        return new TotpMultiFactorInfo(str, str2, timestamp, totpInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as TotpMultiFactorInfo so that Parcel array reads get the right element type; all
        // slots start null.
        return new TotpMultiFactorInfo[size];
    }
}
