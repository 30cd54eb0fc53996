/*
 * Verifies in-app purchases with a server and applies the result on the device. verifyToken,
 * onPurchasesUpdated and restorePurchases all route into verifyPurchases, which checks
 * connectivity, builds a request from the stored account and device id, sends it and remembers its
 * id for cancelVerification. The response is turned into a string resource id by
 * resolveResultCode; success persists purchases, updates billing flags and subscribes to a
 * messaging topic. Loading is then hidden and the message shown, except for 0 (success) and -1 (a
 * dialog was already shown), which callers never display as messages.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PurchaseCheckPresenter implements PurchaseChecker {

    private final BillingPresenter presenter;
    private final ListHelper listHelper;
    /**
     * Id of the latest checkPurchases request, -1 until one is sent; each verification overwrites
     * it, so cancelling only reaches the most recent request.
     */
    private int requestId;

    public PurchaseCheckPresenter(BillingPresenter presenter, ListHelper listHelper) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(listHelper, "listHelper");
        this.presenter = presenter;
        this.listHelper = listHelper;
        requestId = -1;
    }

    private final void subscribeToPurchasedTopic() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("Purchased");
        } catch (Exception e) {
            // Subscription errors are caught and logged, so a failure here does not abort the
            // success path that called it.
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    private final void cancelRequest() {
        TicketApiClient.factory.getInstance().cancelRequests(requestId);
    }

    private final void verifyPurchases(WeakReference contextRef, List purchases, boolean isRestore, AnswersChangedListener callback) {
        Context ctx = (Context) contextRef.get();
        // A cleared context (null) skips the connectivity check and still sends the request; only
        // a live context reporting no connection stops early.
        if (ctx != null && !ContextExtensionsKt.hasNetworkConnection(ctx)) {
            hideLoading();
            showMessage(2131952407);
            if (callback != null) {
                // The callback receives the same no-network resource id with a null response.
                callback.invoke(2131952407, null);
            }
            return;
        }

        // ctx may be null here and is passed on to getDeviceID as is.
        PurchaseCheckRequest request = buildRequest(ctx, purchases);
        final class VerificationCallback extends Lambda implements Function1 {
            VerificationCallback() {
                super(1);
            }

            public final void onVerified(ConfigResponse verification) {
                // Both billing flags are set for every response, including a null or failed one,
                // before the result is computed.
                AppPreferencesNonBackup.INSTANCE.setBillingStateChanged(true);
                AppPreferencesNonBackup.INSTANCE.setBillingFirstPurchaseChecked(true);
                // The context is read again from the weak reference when the response arrives, so
                // it may be null by then.
                int messageId = PurchaseCheckPresenter.computeResultCode(PurchaseCheckPresenter.this, (Context) contextRef.get(), verification, isRestore);
                PurchaseCheckPresenter.stopLoading(PurchaseCheckPresenter.this);
                PurchaseCheckPresenter.showResultMessage(PurchaseCheckPresenter.this, messageId);
                if (callback != null) {
                    callback.invoke(messageId, verification);
                }
            }

            @Override
            public Object invoke(Object result) {
                onVerified((ConfigResponse) result);
                return Unit.INSTANCE;
            }
        }
        // The returned id is kept so cancelRequest can cancel this call.
        requestId = TicketApiClient.factory.getInstance().checkPurchases(0, request, new VerificationCallback());
    }

    private final PurchaseCheckRequest buildRequest(Context context, List purchases) {
        PurchaseCheckRequest req = new PurchaseCheckRequest();
        req.setUserId(getAccount().getUserId());
        req.setAccessToken(getAccount().getAccessToken());
        String deviceId = CipherKeyProvider.getDeviceID(context);
        // A null device id throws here instead of being sent.
        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceID(...)");
        req.setDeviceId(deviceId);
        req.setPurchases(purchases);
        return req;
    }

    private final PurchaseToken buildTokenRequest(String token) {
        PurchaseToken tr = new PurchaseToken(token);
        // A manual token travels in the same purchases list as store purchases, told apart only by
        // this type.
        tr.setType("checkToken");
        return tr;
    }

    // Maps a server status code to the string resource of its message.
    private final int getMessageResId(int code) {
        if (code == -5) {
            return 2131952777;
        }
        if (code == -4) {
            return 2131952483;
        }
        if (code == -1) {
            return 2131952572;
        }
        // Worked cases: 1 gives one resource, 2 another, and any unlisted code such as 5 falls to
        // the shared default.
        if (code != 1) {
            return code != 2 ? 2131951800 : 2131951801;
        }
        return 2131952484;
    }

    private final UserProfile getAccount() {
        AppSecurePreferences prefs = AppSecurePreferences.INSTANCE;
        return prefs.getUserInfo2();
    }

    private final PurchaseView getView() {
        return presenter.getView();
    }

    private final int showTokenError(Context ctx, ConfigResponse verification) {
        String token = verification.getToken();
        String dialogMessage = null;
        // The message is formatted only for a non-blank token and a live context; otherwise
        // showDialog falls back to the resource-only dialog.
        if (!StringsKt.isBlank(token) && ctx != null) {
            dialogMessage = ContextExtensionsKt.formatString(ctx, token, 2131951795);
        }
        showDialog(ctx, 2131951794, dialogMessage);
        // -1 tells callers a dialog is already showing, so no further message is displayed.
        return -1;
    }

    private final int resolveResultCode(Context ctx, ConfigResponse verification, boolean isRestore) {
        // A missing response maps to a fixed error resource.
        if (verification == null) {
            return 2131952409;
        }
        // Checked in order: success codes 0 and 3, then -4 opens the token dialog, then the
        // remaining codes go through getMessageResId.
        if (isSuccessCode(verification.getStatus())) {
            return handleSuccess(ctx, verification, isRestore);
        }
        if (isTokenInvalid(verification.getStatus())) {
            return showTokenError(ctx, verification);
        }
        return getMessageResId(verification.getStatus());
    }

    private final int handleSuccess(Context ctx, ConfigResponse verification, boolean isRestore) {
        List items = verification.getPurchases();
        int result;
        // An empty purchase list returns a fixed resource and saves nothing.
        if (items.isEmpty()) {
            result = 2131951792;
        } else {
            PurchaseValidator validator = PurchaseValidator.INSTANCE;
            boolean allowPurchase = validator.hasValidPurchase(items);
            // Purchases are stored and onPurchasesSaved is called whether or not any of them
            // passes validation.
            persistPurchases(ctx, items);
            presenter.onPurchasesSaved();
            if (allowPurchase) {
                InfoStore.INSTANCE.setFlag(0, ctx);
                AppPreferencesNonBackup.INSTANCE.setBillingShouldCheckPremium(false);
                AppPreferencesNonBackup.INSTANCE.setBillingOldPurchaseCodeChecked(true);
                subscribeToPurchasedTopic();
                // The view is notified only on restore-style calls; isRestore is true for token
                // checks and purchase updates.
                if (isRestore) {
                    PurchaseView view = this.getView();
                    if (view != null) {
                        view.onPurchaseVerified();
                    }
                }
                // 0 is the success sentinel that showMessage and ResultCallback both skip.
                result = 0;
            } else {
                result = 2131951780;
            }
        }
        return result;
    }

    private final void hideLoading() {
        presenter.setLoading(false, -1);
    }

    private final boolean isTokenInvalid(int responseCode) {
        return responseCode == -4;
    }

    private final boolean isSuccessCode(int responseCode) {
        return responseCode == 3 || responseCode == 0;
    }

    private final void showMessage(int messageResId) {
        // 0 and -1 are sentinels for success and an already-shown dialog, not string resources.
        if (messageResId == -1 || messageResId == 0) {
            return;
        }
        PurchaseView view = getView();
        if(view != null) {
            DialogHelper2.DefaultImpls.showMessageDefault(view, messageResId, null, 2, null);
        }
    }

    private final void showDialog(Context ctx, int titleResId, String customMessage) {
        DialogConfigurer dialogConfigurer = DialogConfigurer.INSTANCE;

        // Without a context or a formatted message, the resource-based dialog is shown; otherwise
        // the title is resolved to text and the custom message is used.
        if (ctx == null || customMessage == null) {
            DialogHelper2 dh = getView();
            if (dh != null) {
                dh.showResDialog(2131951789, titleResId, dialogConfigurer);
            }
            return;
        }

        String titleText = ctx.getString(2131951789);
        DialogHelper2 dh = getView();
        if(dh != null) {
            dh.showTextDialog(titleText, customMessage, dialogConfigurer);
        }
    }

    private final void persistPurchases(Context ctx, List purchases) {
        // The same JSON string is written to both stores so they stay in step.
        String content = AppUtils.toJson2(purchases);
        InfoStore.INSTANCE.saveItems(ctx, content);
        AppSecurePreferences.INSTANCE.savePurchasedData(content);
    }

    @Override
    public void verifyToken(WeakReference contextRef, String authToken) {
        Intrinsics.checkNotNullParameter(contextRef, "context");
        Intrinsics.checkNotNullParameter(authToken, "token");

        PurchaseToken tokenRequest = buildTokenRequest(authToken);

        // A blank token shows a message through listHelper and sends nothing; loading is never
        // turned on.
        if (StringsKt.isBlank(authToken)) {
            listHelper.showMessage(2131951811);
            return;
        }

        // Loading turned on here is turned off in verifyPurchases, on the no-network path or when
        // the response arrives.
        presenter.setLoading(true, 2131951787);
        final class ResultCallback extends Lambda implements AnswersChangedListener {
            ResultCallback() {
                super(2);
            }

            public final void onResult(int resultCode, ConfigResponse verification) {
                // Only real message ids are forwarded; 0 and -1 are ignored.
                if (resultCode != -1 && resultCode != 0) {
                    PurchaseCheckPresenter.getListHelper(PurchaseCheckPresenter.this).showMessage(resultCode);
                }
            }

            @Override
            public Object invoke(Object code, Object result) {
                onResult(((Number) code).intValue(), (ConfigResponse) result);
                return Unit.INSTANCE;
            }
        }
        // The token is sent as the only list entry with isRestore true, so a valid result also
        // notifies the view.
        verifyPurchases(contextRef, CollectionsKt.listOf(tokenRequest), true, new ResultCallback());
    }

    @Override
    public void cancelVerification() {
        cancelRequest();
        hideLoading();
    }

    @Override
    public void onPurchasesUpdated(List purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchaseList");
        // The presenter's context is wrapped weakly; isRestore is true and there is no callback.
        verifyPurchases(new WeakReference<>(presenter.getContext()), purchases, true, null);
    }

    @Override
    public void restorePurchases(WeakReference context, boolean isAutoRestore) {
        Intrinsics.checkNotNullParameter(context, "context");

        // An automatic restore runs without a loading indicator.
        if (!isAutoRestore) {
            presenter.setLoading(true, 2131951786);
        }

        // Example: an automatic restore after the first purchase check is already recorded passes
        // isRestore false, so the view is not notified; a manual restore or a never-checked
        // account passes true.
        verifyPurchases(context, CollectionsKt.emptyList(), !AppPreferencesNonBackup.INSTANCE.getBillingFirstPurchaseChecked() || !isAutoRestore, null);
    }

    /**
     * Static accessors let the local callback classes reach this instance's private members.
     */
    public static final ListHelper getListHelper(PurchaseCheckPresenter $this) {
        return $this.listHelper;
    }

    public static final int computeResultCode(PurchaseCheckPresenter $this, Context context, ConfigResponse verification, boolean isRestore) {
        return $this.resolveResultCode(context, verification, isRestore);
    }

    public static final void stopLoading(PurchaseCheckPresenter $this) {
        $this.hideLoading();
    }

    public static final void showResultMessage(PurchaseCheckPresenter $this, int messageResId) {
        $this.showMessage(messageResId);
    }
}
