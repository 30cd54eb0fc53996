/*
 * Server-side Binder base for a review-service callback interface. It registers itself under the
 * interface descriptor and hands each incoming transaction to the subclass's onCallTransact, after
 * checking the descriptor for user-range codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends Binder implements IInterface {
    protected InAppReviewCallbackStub(String str) {
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected abstract boolean onCallTransact(int i, Parcel parcel, Parcel parcel2, int i2);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 (LAST_CALL_TRANSACTION) are system codes that Binder handles
        // itself. Codes at or below it must carry the matching interface token, or
        // enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return onCallTransact(i, parcel, parcel2, i2);
    }
}
