package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

/** Checks purchases with the app's server (PurchaseCheckPresenter). */
public interface PurchaseChecker {
    /** A restore code from the website. */
    void verifyToken(WeakReference context, String token);

    void cancelVerification();

    /** Purchases that the store reported. */
    void onPurchasesUpdated(List purchases);

    /** Asks the server for the account's purchases. */
    void restorePurchases(WeakReference context, boolean isAutoRestore);
}
