// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient), which
// is not served: the outcome of connecting to the store.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
