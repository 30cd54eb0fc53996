/*
 * Rebuilds a PublicKeyCredentialUserEntity from a parcel, looping until the parcel's data position
 * reaches the bound computed before the loop. Each header read inside the loop is dispatched on
 * cases 2 to 5, which fill a byte array or one of three strings. Any other case goes to a separate
 * call. Fields never matched stay null when the entity is constructed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        byte[] bytes = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            switch (SafeParcelReader.w(header)) {
                case 2:
                    bytes = SafeParcelReader.g(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.q(parcel, header);
                    break;
                case 4:
                    string4 = SafeParcelReader.q(parcel, header);
                    break;
                case 5:
                    string5 = SafeParcelReader.q(parcel, header);
                    break;
                default:
                    SafeParcelReader.L(parcel, header);
                    break;
            }
        }
        SafeParcelReader.v(parcel, end);
        // Values are passed in case order 2, 3, 4, 5.
        return new PublicKeyCredentialUserEntity(bytes, string3, string4, string5);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every slot null.
        return new PublicKeyCredentialUserEntity[i];
    }

}
