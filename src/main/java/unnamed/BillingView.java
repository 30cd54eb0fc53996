package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/** The shop screen (BillingFragment) as BillingPresenterImpl drives it. */
public interface BillingView extends PurchaseView {
    void setAdapter(BillingItemAdapter adapter);

    void showPurchasedState();

    void showNotPurchasedState();

    void showProgress();

    void hideProgress();

    /** Opens the profile tab (a purchase needs a signed-in user). */
    void showBillingReset();

    /** Opens the books download (after a purchase). */
    void showBillingRestore();

    void showLoading(boolean visible, int progressTextRes);

    MaterialDialog showConfirmDialog();

    @Override
    default void onPurchaseVerified() {
        showPurchasedState();
    }
}
