/*
 * Singleton that, when the Play Billing classes are present and the billing service is connected,
 * queries in-app purchases and then hands the cached purchase and SKU details to
 * PurchaseLoggerManager for filtering. It clears the purchase cache afterwards. Every entry point
 * first asks CrashGuard whether this class is flagged and, if so, does nothing. Every entry point
 * also wraps its body so any Throwable goes to CrashGuard.handleThrowable instead of propagating.
 * initialize starts the query, and the query's completion Runnable runs clearCachedPurchases, so
 * the maps are only read after the wrapper has filled them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class BillingPurchaseTracker {
    public static final BillingPurchaseTracker INSTANCE = new BillingPurchaseTracker();

    private BillingPurchaseTracker() {
    }

    private final void clearCachedPurchases() {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            PurchaseLoggerManager loggerManager = PurchaseLoggerManager.INSTANCE;
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            // Filtering must happen before the clear below, because it reads the same purchase
            // map.
            PurchaseLoggerManager.filterPurchaseLogging(companion.getPurchaseDetailsMap(), companion.getSkuDetailsMap());
            companion.getPurchaseDetailsMap().clear();
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, this);
        }
    }

    public static final void initialize(Context context) {
        if (CrashGuard.isObjectCrashing(BillingPurchaseTracker.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // The class is looked up by name so the app does not fail when the billing library is
            // absent; in that case nothing is queried.
            if (PurchaseUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            BillingClientWrapper billingClientWrapper = companion.getOrCreateInstance(context);
            if (billingClientWrapper == null) {
                return;
            }
            // Nothing is queried when the service is not connected yet; the call does not retry.
            if (companion.isServiceConnected().get()) {
                // PurchaseLoggerManager decides between the purchase-history query and the plain
                // purchases query; both callbacks end in the same cache clearing.
                if (PurchaseLoggerManager.eligibleQueryPurchaseHistory()) {
                    billingClientWrapper.queryPurchaseHistory("inapp", new Runnable() {
                        @Override
                        public final void run() {
                            BillingPurchaseTracker.onPurchaseHistoryQueried();
                        }
                    });
                } else {
                    billingClientWrapper.queryPurchases("inapp", new Runnable() {
                        @Override
                        public final void run() {
                            BillingPurchaseTracker.onPurchasesQueried();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, BillingPurchaseTracker.class);
        }
    }

    private static final void onPurchaseHistoryQueried() {
        if (CrashGuard.isObjectCrashing(BillingPurchaseTracker.class)) {
            return;
        }
        try {
            INSTANCE.clearCachedPurchases();
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, BillingPurchaseTracker.class);
        }
    }

    private static final void onPurchasesQueried() {
        if (CrashGuard.isObjectCrashing(BillingPurchaseTracker.class)) {
            return;
        }
        try {
            INSTANCE.clearCachedPurchases();
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, BillingPurchaseTracker.class);
        }
    }
}
