/*
 * Holds a server status response decoded by Gson and copies its parts into the app's preference
 * stores. Companion.fromJson decodes a string and falls back to a default instance, and getters
 * expose status codes and flags. Each apply or save method handles one field on its own and does
 * nothing when that field was absent. equals, hashCode and toString look only at appVersionStatus.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.settings.objects.ServerMessageModel;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class VersionsResponse {
    public static final Companion companion = new Companion(null);
    @SerializedName("maintenance")
    @Expose
    private boolean maintenance;
    @SerializedName("offer_data")
    @Expose
    private RemoteConfig offerData;
    @SerializedName("price_data")
    @Expose
    private PriceConfig priceData;
    @SerializedName("server_message")
    @Expose
    private ServerMessageModel serverMessage;
    @SerializedName("update_message")
    @Expose
    private ServerMessageModel updateMessage;
    @SerializedName("closed_crashes")
    @Expose
    private List<String> closedCrashes;
    @SerializedName("unread_tickets")
    @Expose
    private List<String> unreadTickets;
    @SerializedName("time_error")
    @Expose
    private boolean timeError;
    @SerializedName("app_force")
    @Expose
    private boolean appForce;
    /**
     * Boxed Boolean, like eventLogged below, so an absent key stays null and its apply method can
     * skip it.
     */
    @SerializedName("should_rate")
    @Expose
    private Boolean shouldRate;
    @SerializedName("eventLogged")
    @Expose
    private Boolean eventLogged;
    @SerializedName("purchaseList")
    @Expose
    private List<PurchaseItem> purchaseList;
    @SerializedName("translations")
    @Expose
    private List<FooterInfo> translations;
    @SerializedName("ads_data")
    @Expose
    private Map<Integer, Integer> adsData;
    @SerializedName("facebook_login")
    @Expose
    private boolean facebookLogin;
    @SerializedName("optional_verify")
    @Expose
    private boolean optionalVerify;
    @SerializedName("app")
    @Expose
    private int appVersionStatus;
    @SerializedName("help")
    @Expose
    private int helpStatus;
    @SerializedName("books")
    @Expose
    private List<Integer> bookIds;
    @SerializedName("server")
    @Expose
    private int serverStatus;
    @SerializedName("id")
    @Expose
    private String versionId;
    @SerializedName("helpUrl")
    @Expose
    private String helpUrl;

    /**
     * Gson builds instances through this no-argument constructor, so keys missing from the JSON
     * keep the defaults set in the int constructor.
     */
    public VersionsResponse() {
        this(0, 1, null);
    }

    /**
     * helpStatus and serverStatus start at 1 and bookIds at an empty list. Unlike unreadTickets or
     * purchaseList, bookIds is therefore not null unless the JSON sets it to null.
     */
    public VersionsResponse(int appVersionStatus) {
        this.appVersionStatus = appVersionStatus;
        this.helpStatus = 1;
        this.bookIds = new ArrayList();
        this.serverStatus = 1;
        this.versionId = "";
        this.helpUrl = "https://help.example/app-help";
    }

    /**
     * Bit 0 of i2 marks i as omitted. For example, (5, 0, null) gives status 5, while (5, 1, null)
     * and the no-argument constructor give 0.
     */
    public VersionsResponse(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    public final int getAppVersionStatus() {
        return this.appVersionStatus;
    }

    public final boolean isFacebookLogin() {
        return this.facebookLogin;
    }

    public final boolean isOptionalVerify() {
        return this.optionalVerify;
    }

    public final String getBookIdsJson() {
        return AppUtils.toJson2(this.bookIds);
    }

    public final boolean isTimeError() {
        return this.timeError;
    }

    public final String getHelpUrl() {
        return this.helpUrl;
    }

    public final int getHelpStatus() {
        return this.helpStatus;
    }

    public final int getServerStatus() {
        return this.serverStatus;
    }

    public final boolean isAppForce() {
        return this.appForce;
    }

    public final boolean isMaintenance() {
        return this.maintenance;
    }

    /**
     * Returns null when the key was absent, since this field has no default.
     */
    public final List getUnreadTickets() {
        return this.unreadTickets;
    }

    /**
     * Each entry is parsed as an int and passed to addUnreadTicketId. A non-numeric entry stops the
     * loop: the earlier entries stay applied, and the error is logged.
     */
    public final void markTicketsRead() {
        if (this.unreadTickets == null) {
            return;
        }
        List it = this.unreadTickets;
        if (it != null) {
            try {
                for (Object ticket : (Iterable) it) {
                    int id = Integer.parseInt((String) ticket);
                    AppPreferences.INSTANCE.addUnreadTicketId(id);
                }
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    /**
     * Writes only when the field was sent: true or false is stored as received, and an absent
     * field leaves the stored preference unchanged.
     */
    public final void applyShouldRate() {
        Boolean it = this.shouldRate;
        if (it != null) {
            AppPreferences.INSTANCE.setShouldUserRateTheApp(Intrinsics.areEqual(it, Boolean.TRUE));
        }
    }

    /**
     * Only an explicit true clears the analytics data; false or an absent field does nothing.
     */
    public final void applyEventLogged() {
        Boolean it = this.eventLogged;
        if (it != null && Intrinsics.areEqual(it, Boolean.TRUE)) {
            AppPreferences.INSTANCE.clearUserAnalytics();
        }
    }

    /**
     * A failure while storing is logged and swallowed, the same pattern the other save methods
     * down to savePurchases follow.
     */
    public final void saveOfferData() {
        if (this.offerData == null) {
            return;
        }
        RemoteConfig it = this.offerData;
        if (it != null) {
            try {
                AppSecurePreferences.INSTANCE.setBillingOfferData(it);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    public final void savePriceData() {
        if (this.priceData == null) {
            return;
        }
        PriceConfig it = this.priceData;
        if (it != null) {
            try {
                AppSecurePreferences.INSTANCE.setBillingPriceData(it);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    public final void saveServerMessage() {
        if (this.serverMessage == null) {
            return;
        }
        ServerMessageModel it = this.serverMessage;
        if (it != null) {
            try {
                AppPreferencesNonBackup.instance.setServerMessageDetails(it);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    public final void saveUpdateMessage() {
        if (this.updateMessage == null) {
            return;
        }
        ServerMessageModel it = this.updateMessage;
        if (it != null) {
            try {
                AppPreferencesNonBackup.instance.setAppUpdateMessage(it);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    public final void saveClosedCrashes() {
        if (this.closedCrashes == null) {
            return;
        }
        List it = this.closedCrashes;
        if (it != null) {
            try {
                // Passes the whole list to addMessageHashes in a single call.
                AppPreferences.INSTANCE.addMessageHashes(it);
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, true, false, 2, null);
            }
        }
    }

    public final void savePurchases(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List it = this.purchaseList;
        if (it != null) {
            try {
                // The list is written as one JSON string to two stores before the scan, so an
                // exception during the scan leaves both stores already written; any exception ends
                // the method and is logged.
                String jsonPurchases = AppUtils.toJson2(it);
                InfoStore.INSTANCE.saveItems(context, jsonPurchases);
                AppSecurePreferences.INSTANCE.savePurchasedData(jsonPurchases);
                Iterator iterator = ((Iterable) it).iterator();
                boolean hasSuccess = false;
                boolean hasPending = false;
                while (iterator.hasNext()) {
                    PurchaseItem purchase = (PurchaseItem) iterator.next();
                    if (purchase.isSuccessful()) {
                        // only pending purchases after the last successful one count
                        hasPending = false;
                        hasSuccess = true;
                        continue;
                    }
                    if (purchase.isPending()) {
                        hasPending = true;
                    }
                }
                // Trace: [pending, success] ends with hasSuccess true and hasPending false, so
                // nothing is reset. [success, pending] and an empty list both trigger resetAll.
                // Items that are neither successful nor pending change neither flag.
                if (!hasSuccess || hasPending) {
                    InfoStore.INSTANCE.resetAll(context);
                }
            } catch (Exception ex) {
                AppUtils.logErrorDefault(ex, false, false, 2, null);
            }
        }
    }

    /**
     * This method and saveTranslations have no try/catch, so a failing store call propagates to
     * the caller.
     */
    public final void saveAdsData() {
        Map it = this.adsData;
        if (it != null) {
            AppSecurePreferences.INSTANCE.updateUnitsAds(it);
        }
    }

    public final void saveTranslations() {
        List it = this.translations;
        if (it != null) {
            // Passes a new mutable copy, so the store does not share this response's list.
            AppPreferencesNonBackup.instance.setTranslationLanguagesList(CollectionsKt.toMutableList((Collection) it));
        }
    }

    public final String getVersionId() {
        return this.versionId;
    }

    /**
     * Only appVersionStatus is printed, so responses that differ only in messages or flags print
     * the same.
     */
    public String toString() {
        return "VersionsResponseModel(appVersionStatus=" + this.appVersionStatus + ")";
    }

    /**
     * Agrees with equals: both use only appVersionStatus, so responses that differ in every other
     * field are still equal.
     */
    public int hashCode() {
        return this.appVersionStatus;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionsResponse) || this.appVersionStatus != ((VersionsResponse) other).appVersionStatus) {
            return false;
        }
        return true;
    }

    public final String toJson3() {
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null string, or input that Gson decodes to null, gives a default instance with status
         * 0. Malformed JSON is not caught, so the Gson exception reaches the caller.
         */
        public final VersionsResponse fromJson(String string) {
            VersionsResponse versionsResponse;
            if (string != null && (versionsResponse = (VersionsResponse) AppUtils.getGson().fromJson(string, VersionsResponse.class)) != null) {
                return versionsResponse;
            }
            return new VersionsResponse(0, 1, null);
        }
    }
}
