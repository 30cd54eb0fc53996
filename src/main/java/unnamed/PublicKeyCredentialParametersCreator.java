/*
 * Parcelable creator for PublicKeyCredentialParameters. It loops while the parcel position is
 * below the bound from M. For each header, field id 2 fills the string and field id 3 fills the
 * Integer, and other ids go to L. After the loop, v gets the same bound, then both values go to
 * the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {
    // Reads fields 2 and 3 and skips any others.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        Integer num = null;
        // A field that never appears stays null. If a field appears twice, its last value wins.
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            int fieldId = SafeParcelReader.w(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.L(parcel, header);
                } else {
                    num = SafeParcelReader.G(parcel, header);
                }
            } else {
                str = SafeParcelReader.q(parcel, header);
            }
        }
        SafeParcelReader.v(parcel, end);
        return new PublicKeyCredentialParameters(str, num);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialParameters[i];
    }
}
