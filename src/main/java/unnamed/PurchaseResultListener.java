/*
 * Single-method callback that receives a billing result together with a list.
 */
package unnamed;

import java.util.List;

public interface PurchaseResultListener {
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list);
}
