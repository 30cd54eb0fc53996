// Stand-in for Google Play Billing's BillingClient (com.android.billingclient), which is not served:
// keeps the calls the app makes and answers from the stand-in store (StandInStore) in this process.
// That store sells nothing: a purchase flow answers BILLING_UNAVAILABLE and a query finds no
// purchase, unless a test has put one there itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers through the PurchasesUpdatedListener, on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = StandInStore.ownedProduct(params.getProductId());
        BillingResult result = purchase != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this device.");
        List<Purchase> purchases = purchase != null ? Collections.singletonList(purchase) : null;
        main.post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = StandInStore.owned();
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }
}
