// Not part of Google Play Billing: the stand-in store behind the stand-in BillingClient. It holds
// no purchase and sells nothing, so every purchase flow ends unpaid and every query finds nothing.
// Only a test's own call puts a purchase here (the app never calls this class); the app then
// checks such a purchase with its server like any other.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    private static final List<Purchase> owned = new ArrayList<>();

    private StandInStore() {
    }

    /** For tests: the store reports this purchase as made and owned from now on. */
    public static synchronized void putPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** For tests: the store holds no purchase again. */
    public static synchronized void clear() {
        owned.clear();
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    static synchronized Purchase ownedProduct(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }
}
