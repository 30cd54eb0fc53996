/*
 * Drives the shop screen through a list of rows that attachActivity rebuilds and that replace then
 * swaps one at a time, keeping items and the adapter in step. initialize must run first: it stores
 * the activity weakly, creates the purchase checker and, when given an activity, builds and
 * connects the store client. A store answer arrives in onPurchasesUpdated or in the
 * restoreFromMarket callback. Both paths pass the store records to checkStorePurchases, which
 * saves them on the device and hands them to the checker once a user is signed in. The restore row
 * moves from RestoreItem to its store variant, then to its code variant, and goBack returns it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.billing.fragment.objects.BillingItemType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop (BillingFragment): its rows (BillingItemType: purchase with the server's prices,
 * restore, restore from the store or with a website code, download, purchase list, support), the
 * store's purchase flow, and the server's check of every purchase (PurchaseCheckPresenter), which
 * alone may unlock the full version. A purchase and its check need a signed-in user.
 */
public final class BillingPresenterImpl implements BillingPresenter, PurchasesUpdatedListener, ListHelper {
    /** The store's product of the full version. */
    public static final String PRODUCT_FULL_VERSION = "full_version";

    /**
     * The screen is held weakly, so every use reads it through view() and skips the work when it
     * is gone.
     */
    private final WeakReference viewRef;
    /**
     * Starts as an empty reference, so getContext returns null until initialize or attachActivity
     * sets an activity.
     */
    private WeakReference<FragmentActivity> activityRef = new WeakReference<>(null);
    /**
     * Stays null unless initialize received a non-null activity; purchase and restoreFromMarket
     * then return without doing anything.
     */
    private BillingClient billingClient;
    /**
     * Created in initialize; start, checkStorePurchases and checkToken use it, so they need
     * initialize to have run.
     */
    private PurchaseChecker purchaseChecker;
    /**
     * Null until the first attachActivity; until then replace updates only items.
     */
    private BillingItemAdapter adapter;
    /**
     * The rows top first; an index here is the same position in the adapter, which replace relies
     * on.
     */
    private final List<BillingItem> items = new ArrayList<>();

    public BillingPresenterImpl(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public WeakReference getViewRef() {
        return viewRef;
    }

    private BillingView view() {
        return (BillingView) viewRef.get();
    }

    @Override
    public PurchaseView getView() {
        return view();
    }

    @Override
    public Context getContext() {
        return activityRef.get();
    }

    @Override
    public void initialize(FragmentActivity activity) {
        // Set before the checker is built, since the checker receives this presenter and may read
        // getContext.
        activityRef = new WeakReference<>(activity);
        purchaseChecker = new PurchaseCheckPresenter(this, this);
        if (activity != null) {
            billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
            // Both callbacks are empty: a failed or lost connection changes no state here.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // Each call rebuilds the row list from stored prices, the offer and the unlocked units, so
        // any open restore row goes back to RestoreItem.
        activityRef = new WeakReference<>(activity);
        items.clear();
        BillingItem.PurchaseItem purchase = new BillingItem.PurchaseItem();
        purchase.setPriceConfig(AppSecurePreferences.INSTANCE.getBillingPriceData());
        purchase.setRemoteConfig(AppSecurePreferences.INSTANCE.getActiveBillingOffer());
        items.add(purchase);
        items.add(new BillingItem.RestoreBillingItem.RestoreItem());
        items.add(new BillingItem.BillingItemWithBinding.DownloadItem());
        BillingItem.PurchaseListItem list = new BillingItem.PurchaseListItem();
        // Without an activity the purchase list row starts empty.
        list.setItems(activity != null ? ContextExtensionsKt.getUnlockedUnits(activity) : new ArrayList());
        items.add(list);
        items.add(new BillingItem.BillingItemWithBinding.SupportItem());
        // A new adapter is made for each rebuild and set on the view when there is one.
        adapter = new BillingItemAdapter(items, this);
        BillingView view = view();
        if (view != null) {
            view.setAdapter(adapter);
        }
        showPurchaseState();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop2() {
    }

    /** A purchase the server confirmed last time may still wait for its check (auto restore). */
    @Override
    public void start() {
        showPurchaseState();
        if (AppPreferencesNonBackup.INSTANCE.getBillingShouldCheckPremium() && AppSecurePreferences.INSTANCE.isLoggedIn()) {
            purchaseChecker.restorePurchases(new WeakReference<>(getContext()), true);
        }
    }

    @Override
    public void refresh() {
        attachActivity(activityRef.get());
    }

    private void showPurchaseState() {
        Context context = getContext();
        BillingView view = view();
        // Without a context or a view nothing is drawn; start and onPurchasesSaved call this again
        // later.
        if (context == null || view == null) {
            return;
        }
        // The purchased state shows only when checkAndGrant returns true for this context.
        if (InfoStore.INSTANCE.checkAndGrant(context)) {
            view.showPurchasedState();
        } else {
            view.showNotPurchasedState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the login screen: the rows depend on the account.
        if (requestCode == 102) {
            refresh();
        }
    }

    @Override
    public void setLoading(boolean loading, int textRes) {
        BillingView view = view();
        if (view != null) {
            view.showLoading(loading, textRes);
        }
    }

    @Override
    public void showMessage(int messageRes) {
        BillingView view = view();
        if (view != null) {
            view.showAlert(messageRes, "");
        }
    }

    @Override
    public void onPurchasesSaved() {
        // The whole list is scanned, so every purchase list row gets a fresh item built from the
        // current unlocked units.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof BillingItem.PurchaseListItem) {
                BillingItem.PurchaseListItem list = new BillingItem.PurchaseListItem();
                Context context = getContext();
                list.setItems(context != null ? ContextExtensionsKt.getUnlockedUnits(context) : new ArrayList());
                replace(i, list);
            }
        }
        showPurchaseState();
    }

    /** Purchases and their checks belong to an account: without one, the profile tab opens. */
    private boolean requireLogin() {
        if (AppSecurePreferences.INSTANCE.isLoggedIn()) {
            return true;
        }
        showMessage(R.string.billing_login_needed);
        BillingView view = view();
        if (view != null) {
            view.showBillingReset();
        }
        return false;
    }

    @Override
    public void purchase() {
        FragmentActivity activity = activityRef.get();
        // Each guard returns silently except requireLogin, which also tells the user and opens the
        // profile tab.
        if (activity == null || billingClient == null || !requireLogin()) {
            return;
        }
        setLoading(true, R.string.billing_purchase_progress);
        // The loading view stays on until the store answers in onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductId(PRODUCT_FULL_VERSION).build());
    }

    /** The store's answer to a purchase flow; a paid purchase goes to the server's check. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Loading is hidden first, whatever the outcome, to close the progress that purchase or
        // restoreFromMarket opened.
        setLoading(false, -1);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            checkStorePurchases(purchases);
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            BillingView view = view();
            if (view != null) {
                view.showAlert(-1, billingResult.getDebugMessage());
            }
        }
    }

    /** Keeps the store's records on this device, then sends them to the server's check. */
    private void checkStorePurchases(List<Purchase> purchases) {
        List<MarketTransaction> transactions = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Only the first product id of each purchase is kept in its transaction record.
            MarketTransaction transaction = new MarketTransaction(purchase.getProducts().get(0), purchase.getOrderId(),
                    purchase.getPurchaseToken(), purchase.getPurchaseTime());
            transactions.add(transaction);
        }
        // The records are saved before the login check, so the store's purchases stay on the
        // device even when the check can't run.
        AppPreferences.INSTANCE.addMarketTransactions(transactions);
        if (requireLogin()) {
            setLoading(true, R.string.billing_check_progress);
            purchaseChecker.onPurchasesUpdated(transactions);
        }
    }

    @Override
    public void openSecondButton() {
        PriceConfig prices = AppSecurePreferences.INSTANCE.getBillingPriceData();
        Context context = getContext();
        // The button opens a link only when the prices carry a non-empty site action.
        if (context != null && prices != null && prices.getSiteButtonAction() != null && !prices.getSiteButtonAction().isEmpty()) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prices.getSiteButtonAction())));
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, false, false, 2, null);
            }
        }
    }

    /** Opens the restore row: restore from the store, or with a code bought on the website. */
    @Override
    public void restore() {
        // Only the first RESTORE row is swapped; with none present, nothing changes.
        replaceFirst(BillingItemType.RESTORE, new BillingItem.RestoreBillingItem.RestoreMarketItem());
    }

    @Override
    public void restoreFromMarket() {
        if (billingClient == null || !requireLogin()) {
            return;
        }
        setLoading(true, R.string.billing_check_progress);
        // The callback's result code is not read: no purchases at all shows billing_market_none,
        // and any list goes to the check.
        billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP, (result, purchases) -> {
            setLoading(false, -1);
            if (purchases == null || purchases.isEmpty()) {
                showMessage(R.string.billing_market_none);
            } else {
                checkStorePurchases(purchases);
            }
        });
    }

    @Override
    public void restoreFromWebsite() {
        // Swaps the store restore row for the code row, so it only acts after restore() has opened
        // the store row.
        replaceFirst(BillingItemType.RESTORE_MARKET, new BillingItem.RestoreBillingItem.RestoreTokenItem());
    }

    @Override
    public void checkToken(String token) {
        if (requireLogin()) {
            // The context is passed weakly, and it is null when no activity has been set.
            purchaseChecker.verifyToken(new WeakReference<>(getContext()), token);
        }
    }

    @Override
    public void download() {
        BillingView view = view();
        if (view != null) {
            view.showBillingRestore();
        }
    }

    @Override
    public void openSupport() {
        FragmentActivity activity = activityRef.get();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).openSupport();
        }
    }

    @Override
    public void goBack() {
        // Both restore variants go back to RestoreItem, at the same index.
        for (int i = 0; i < items.size(); i++) {
            BillingItem item = items.get(i);
            if (item instanceof BillingItem.RestoreBillingItem.RestoreMarketItem
                    || item instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
                replace(i, new BillingItem.RestoreBillingItem.RestoreItem());
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // The first selected row of any type triggers goBack, which resets only the restore rows.
        for (BillingItem item : items) {
            if (item.isSelected()) {
                goBack();
                return true;
            }
        }
        return false;
    }

    /** The type of a row (BillingItemType), from its class. */
    private static BillingItemType typeOf(BillingItem item) {
        // Checks run in order and the first match wins; a row that matches none of them counts as
        // SUPPORT.
        if (item instanceof BillingItem.PurchaseItem) {
            return BillingItemType.PURCHASE;
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreMarketItem) {
            return BillingItemType.RESTORE_MARKET;
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
            return BillingItemType.RESTORE_TOKEN;
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreItem) {
            return BillingItemType.RESTORE;
        } else if (item instanceof BillingItem.BillingItemWithBinding.DownloadItem) {
            return BillingItemType.DOWNLOAD;
        } else if (item instanceof BillingItem.PurchaseListItem) {
            return BillingItemType.PURCHASE_LIST;
        }
        return BillingItemType.SUPPORT;
    }

    /** The types of the rows shown, top first. */
    public final List<BillingItemType> getItemTypes() {
        List<BillingItemType> types = new ArrayList<>();
        for (BillingItem item : items) {
            types.add(typeOf(item));
        }
        return types;
    }

    /**
     * Rows are matched by typeOf, so a subclass match counts as its type here too.
     */
    private void replaceFirst(BillingItemType type, BillingItem newItem) {
        for (int i = 0; i < items.size(); i++) {
            if (typeOf(items.get(i)) == type) {
                replace(i, newItem);
                return;
            }
        }
    }

    private void replace(int index, BillingItem item) {
        // items is written first so that the list and the adapter agree at every index.
        items.set(index, item);
        if (adapter != null) {
            adapter.updateItem(index, item);
        }
    }
}
