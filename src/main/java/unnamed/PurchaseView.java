package unnamed;

/** The screen that shows the outcome of a purchase check (PurchaseCheckPresenter). */
public interface PurchaseView extends DialogHelper2 {
    /** A restore found a valid purchase: the full version is open. */
    void onPurchaseVerified();
}
