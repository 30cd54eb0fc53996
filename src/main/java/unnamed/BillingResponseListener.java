/*
 * Callback that receives a Play Billing result and the updated purchases list.
 */
package unnamed;

import java.util.List;

public interface BillingResponseListener
{
    void onPurchasesUpdated(final com.android.billingclient.api.BillingResult result, final List purchases);
}
