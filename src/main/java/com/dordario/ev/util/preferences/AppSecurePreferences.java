/*
 * Keeps the signed-in user's profile, push token, billing offer and price settings, encrypted
 * purchase data and per-unit ad counters in one preference singleton. Each value is read and
 * written through a delegate store that is paired with an entry of the delegates array. Purchase
 * data is encrypted on save and decrypted on read; when it is empty, a background fetch through
 * PurchasedDataFetcher and PurchasedDataSaver fills it again. Profile and ad data change by
 * reading the object, changing it and writing it back. Logout signs out of the login provider and
 * clears user values here and in AppPreferencesNonBackup; it can also export a backup before
 * wiping local word data.
 */
package com.dordario.ev.util.preferences;

import com.dordario.ev.util.encryption.Crypto;
import com.dordario.ev.view.settings.backup.objects.BackupOfflineType;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import com.chibatching.kotpref.KotprefModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import unnamed.AppDatabase;
import unnamed.AppUtils;
import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.facebook.login.LoginManager;
import unnamed.ContextExtensionsKt;
import unnamed.ErrorLogger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionHelper;
import unnamed.PreferenceDelegates;
import unnamed.PriceConfig;
import kotlin.jvm.internal.Reflection;
import unnamed.RemoteConfig;
import unnamed.ResetOptions;
import unnamed.StringUtil;
import unnamed.UnitsAdsData;
import unnamed.UserHashUtils;
import unnamed.UserProfile;
import unnamed.WordDatabase;

public final class AppSecurePreferences extends KotprefModel {
    /**
     * instance and INSTANCE hold the same object, and both are set in the static block.
     */
    public static final AppSecurePreferences instance;
    public static final AppSecurePreferences INSTANCE;
    /**
     * Property references that line up with the stores by index: 0 profile, 1 push token, 2 offer,
     * 3 price, 4 encrypted purchases, 5 ad counters. Each getter and setter passes its own entry.
     */
    static final KProperty[] delegates;
    private static final ReadWriteProperty userInfoStore;
    private static final ReadWriteProperty fireBaseTokenStore;
    private static final ReadWriteProperty billingOfferStore;
    private static final ReadWriteProperty billingPriceStore;
    private static final ReadWriteProperty purchasedDataStore;
    private static final ReadWriteProperty unitsAdsStore;

    /**
     * Private, so the object built in the static block is the only one.
     */
    private AppSecurePreferences() {
        super();
    }

    @Override
    public String getKotprefName() {
        return "f55RMVwaMjhrzUgkMNVm0";
    }

    // Loads the stored purchases in the background and saves them encrypted once available
    private final void fetchPurchasedData() {
        // The fetch runs on the io scheduler and the save runs on the main thread. An error goes
        // to ErrorLogger and not to the saver, so the stored value stays empty and the next read
        // of purchase data starts another fetch.
        Intrinsics.checkNotNullExpressionValue(Observable.fromCallable(new PurchasedDataFetcher()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PurchasedDataSaver(), ErrorLogger.INSTANCE), "subscribe(...)");
    }

    private final void setPurchasedDataEncrypted(String value) {
        purchasedDataStore.setValue(this, delegates[4], value);
    }

    private final String getPurchasedDataEncrypted() {
        return (String)purchasedDataStore.getValue(this, delegates[4]);
    }

    public final UserProfile getUserInfo() {
        return (UserProfile)userInfoStore.getValue(this, delegates[0]);
    }

    public final void setUserInfo(UserProfile value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        userInfoStore.setValue(this, delegates[0], value);
    }

    public final boolean isLoggedIn() {
        // Logged in means the stored profile's token has at least one character.
        return this.getUserInfo().getToken().length() > 0;
    }

    public final String getFireBaseToken() {
        return (String)fireBaseTokenStore.getValue(this, delegates[1]);
    }

    public final void setFireBaseToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        fireBaseTokenStore.setValue(this, delegates[1], value);
    }

    public final RemoteConfig getBillingOfferData() {
        return (RemoteConfig)billingOfferStore.getValue(this, delegates[2]);
    }

    public final RemoteConfig getActiveBillingOffer() {
        RemoteConfig offer = this.getBillingOfferData();
        // Returns null once the expiry time in milliseconds is at or before now, or when the offer
        // is disabled. For example, an expireDate of 1000 checked at time 2000 gives null.
        return (offer.getExpireDate() <= (new Date()).getTime() || !offer.getOfferEnabled()) ? null : offer;
    }

    public final void setBillingOfferData(RemoteConfig value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        billingOfferStore.setValue(this, delegates[2], value);
    }

    public final PriceConfig getBillingPriceData() {
        return (PriceConfig)billingPriceStore.getValue(this, delegates[3]);
    }

    public final void setBillingPriceData(PriceConfig value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        billingPriceStore.setValue(this, delegates[3], value);
    }

    public final String getPurchasedData() {
        // When nothing is stored, this call returns "" at once. The fetch fills the value in the
        // background, so later calls can return the decrypted data.
        if (StringUtil.isEmpty(this.getPurchasedDataEncrypted())) {
            fetchPurchasedData();
            return "";
        } else {
            String decrypted;
            try {
                // If decryption fails, the error is logged and "" is returned; the stored value is
                // left as it is.
                decrypted = Crypto.decryptString(instance.getPurchasedDataEncrypted());
                Intrinsics.checkNotNullExpressionValue(decrypted, "decryptRemoteV2(...)");
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, true, false, 2, null);
                decrypted = "";
            }

            return decrypted;
        }
    }

    public final boolean hasPurchases() {
        Boolean result;
        try {
            result = PermissionHelper.INSTANCE.check(ContextExtensionsKt.getSavedSelections());
        } catch (Exception e) {
            AppUtils.logErrorDefault$default(e, true, false, 2, null);
            result = null;
        }

        // An exception sets result to null, so a failed check counts as no purchases.
        return result != null ? result : false;
    }

    public final void logout(boolean resetDatabase) {
        UserProfile userInfo = this.getUserInfo();
        // Provider sign-out happens only for a logged-in user, but the reset below runs in every
        // case.
        if (this.isLoggedIn()) {
            // Sign out of the provider the user logged in with
            if (userInfo.isGoogleLogin()) {
                // A failure in Google sign-out is logged and the rest of logout still runs.
                try {
                    String webId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webId).requestEmail().build();
                    Intrinsics.checkNotNullExpressionValue(gso, "build(...)");
                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this.getContext(), gso);
                    Intrinsics.checkNotNullExpressionValue(mGoogleSignInClient, "getClient(...)");
                    mGoogleSignInClient.signOut();
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, true, false, 2, null);
                }
            } else if (userInfo.isFacebookLogin()) {
                LoginManager.getInstance().logOut();
            } else {
                // Users who did not log in with Google or Facebook are signed out of Firebase
                // auth.
                AuthKt.getAuth(Firebase.INSTANCE).signOut();
            }
        }

        // A blank profile takes the place of the stored one. The unread ticket list is emptied,
        // the store timestamp goes back to 0 and the database is marked as changed.
        UserProfile resetUserProfile = new UserProfile();
        this.setUserInfo(resetUserProfile);
        AppPreferencesNonBackup.instance.setUnreadTicketsIdsList(new ArrayList<>());
        AppPreferencesNonBackup.instance.setLastUserDataStoreTimeStamp(0L);
        AppPreferencesNonBackup.instance.setUserDatabaseChanged(true);
        // Clearing the purchase data means the next getPurchasedData call starts a new fetch.
        this.setPurchasedDataEncrypted("");
        if (resetDatabase) {
            try {
                // The backup is exported before the word database file is deleted. If any step
                // throws, the steps after it are skipped and the error is logged.
                ContextExtensionsKt.exportBackup(this.getContext(), BackupOfflineType.LOGOUT);
                WordDatabase.companion.getDatabase(this.getContext()).deleteDatabaseFile(this.getContext());
                ResetOptions restoreOptions = ResetOptions.Companion.getDefault();
                // The session is reset to 0 with the default reset options, and the remaining word
                // count is then refreshed.
                AppDatabase.Companion.getDatabase(this.getContext()).updateSession(0, restoreOptions);
                AppPreferences.INSTANCE.refreshRemainingWords();
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, true, false, 2, null);
            }
        }

    }

    public final void updateUserFlag(boolean enabled) {
        // UpdateUserFlag sets the profile flag, and updateUser writes the changed profile back.
        this.updateUser(new UpdateUserFlag(enabled));
    }

    public final boolean isBillingOfferValid() {
        RemoteConfig billingOfferData = this.getBillingOfferData();
        // The offer must still be unexpired and enabled, must have a non-empty discount code, and
        // the user must have no purchases. For example, an active offer with code "X" and
        // hasPurchases true gives false.
        if (billingOfferData.getExpireDate() > (new Date()).getTime() && billingOfferData.getOfferEnabled()) {
            boolean noDiscountCode = StringUtil.isEmpty(billingOfferData.getDiscountCode());
            if (!noDiscountCode && !this.hasPurchases()) {
                return true;
            }
        }

        return false;
    }

    public final void savePurchasedData(String purchasedItemsJson) {
        Intrinsics.checkNotNullParameter(purchasedItemsJson, "purchasedItemsJson");

        try {
            // Empty input is ignored and the earlier encrypted value stays, so this method cannot
            // clear the data; logout clears it through the private setter. An encryption failure
            // is logged and also keeps the earlier value.
            if (!StringUtil.isEmpty(purchasedItemsJson)) {
                String encrypted = Crypto.encryptString(purchasedItemsJson);
                Intrinsics.checkNotNullExpressionValue(encrypted, "encryptRemoteV2(...)");
                instance.setPurchasedDataEncrypted(encrypted);
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault$default(e, true, false, 2, null);
        }

    }

    public final UnitsAdsData getUnitsAdsData() {
        return (UnitsAdsData)unitsAdsStore.getValue(this, delegates[5]);
    }

    public final void setUnitsAdsData(UnitsAdsData value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        unitsAdsStore.setValue(this, delegates[5], value);
    }

    public final void updateUnitsAds(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        UnitsAdsData data = this.getUnitsAdsData();
        // The map's entries are merged into the current ad data, and the setter below stores the
        // result.
        data.updateAll(map);
        this.setUnitsAdsData(data);
    }

    public final void incrementUnitsAdsCount(int unitIndex) {
        UnitsAdsData data = this.getUnitsAdsData();
        // Read, add one, write back. For example, a count of 3 at index 2 becomes 4 and is stored
        // through the setter.
        data.setCount(unitIndex, data.getCount(unitIndex) + 1);
        this.setUnitsAdsData(data);
    }

    public final void logoutIfUserChanged() {
        // When the stored device id differs from the hash of the current context, the user is
        // logged out with resetDatabase false, so local word data is kept.
        if (this.isLoggedIn() && !Intrinsics.areEqual(this.getUserInfo().getDeviceId(), UserHashUtils.hash(this.getContext()))) {
            this.logout(false);
        }

    }

    public final void updateUser(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        UserProfile user = this.getUserInfo();
        // The block changes the same profile object in place, and setUserInfo then stores it.
        block.invoke(user);
        this.setUserInfo(user);
    }

    static {
        // delegates must be built first because the stringPref stores take delegates[1] and
        // delegates[4], and instance must exist before its stringPref calls.
        delegates = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "userInfo", "getUserInfo()Lcom/dordario/ev/objects/UserModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "fireBaseToken", "getFireBaseToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "billingOfferData", "getBillingOfferData()Lcom/dordario/ev/view/billing/fragment/objects/BillingOfferData;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "billingPriceData", "getBillingPriceData()Lcom/dordario/ev/view/billing/fragment/objects/BillingPriceData;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "purchasedDataJsonEncrypted", "getPurchasedDataJsonEncrypted()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSecurePreferences.class, "unitsAdsData", "getUnitsAdsData()Lcom/dordario/ev/view/base/model/UnitsAdsData;", 0))};
        instance = new AppSecurePreferences();
        INSTANCE = instance;
        // The profile and ad data use createSecure and the offer and price use createPlain. Each
        // default is a freshly built object.
        userInfoStore = PreferenceDelegates.createSecure(new UserProfile(), "XEXPxvDgiZ", true);
        fireBaseTokenStore = instance.stringPref("", "OkjB2ISnbj", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, delegates[1]);
        billingOfferStore = PreferenceDelegates.createPlain(new RemoteConfig(), "xgluv774ri", false, 4, null);
        billingPriceStore = PreferenceDelegates.createPlain(new PriceConfig(), "s1Cjgumxyp", false, 4, null);
        purchasedDataStore = instance.stringPref("", "ll0bl1bydfu5h", instance.getCommitAllPropertiesByDefault()).provideDelegate(instance, delegates[4]);
        unitsAdsStore = PreferenceDelegates.createSecure(new UnitsAdsData(), "pDp7fSNIaes", true);
    }

    /**
     * Returns the same value as getUserInfo.
     */
    public final UserProfile getUserInfo2() {
        return this.getUserInfo();
    }

    public final UnitsAdsData getUnitsAdsData2() {
        return this.getUnitsAdsData();
    }
}
