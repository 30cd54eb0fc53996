/*
 * Binder stub base for the in-app review service: subclasses implement the service, and fromBinder
 * turns a received IBinder into the interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends InAppReviewCallbackStub implements InAppReviewService {

    /**
     * Returns null for a null binder. Returns the local object itself when the binder lives in
     * this process and was registered under the same descriptor. Otherwise returns a proxy that
     * forwards calls over the binder.
     */
    public static InAppReviewService fromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface(
                        "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof InAppReviewService) {
            return (InAppReviewService) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    /**
     * attachInterface registers this object under the descriptor, which is what lets
     * queryLocalInterface in fromBinder find it in-process.
     */
    protected InAppReviewServiceStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }
}
