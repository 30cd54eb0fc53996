/*
 * Rebuilds a zzag from a Parcel that carries one string. It walks field headers while dataPosition
 * is below the value returned by SafeParcelReader.M, reads field 1 through q, and passes every
 * other header to L.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzag;

public final class StringWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int signInMethod = SafeParcelReader.M(parcel);
        // str stays null when no field 1 is present, and zzag is then built with null.
        String str = null;
        while (parcel.dataPosition() < signInMethod) {
            int header = SafeParcelReader.D(parcel);

                if (SafeParcelReader.w(header) != 1) {
                    SafeParcelReader.L(parcel, header);
                } else {
                    str = SafeParcelReader.q(parcel, header);
                }

        }
        SafeParcelReader.v(parcel, signInMethod);
        return new zzag(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzag[i];
    }
}
