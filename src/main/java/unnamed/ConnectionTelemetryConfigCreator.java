/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel-encoded Parcel. It reads tagged
 * fields until the object's end offset and passes the six values, in field-id order, to the
 * constructor. Unknown ids are skipped, and newArray supplies typed arrays for the Parcelable
 * contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute position where
        // this object's data ends, so the loop below stops there and not at the end of the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] intArrayField4 = null;
        int[] intArrayField6 = null;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        int intField5 = 0;
        // Fields may arrive in any order; a field that is absent keeps the default set above
        // (null, false or 0).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                rootTelemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
            } else if (fieldId == 2) {
                booleanField2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                booleanField3 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArrayField4 = SafeParcelReader.createIntArray(parcel, header);
            } else if (fieldId == 5) {
                intField5 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intArrayField6 = SafeParcelReader.createIntArray(parcel, header);
            }
        }
        // Throws when the reads did not stop exactly at the end offset, so a malformed object is
        // rejected instead of returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, booleanField2, booleanField3, intArrayField4, intField5, intArrayField6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
