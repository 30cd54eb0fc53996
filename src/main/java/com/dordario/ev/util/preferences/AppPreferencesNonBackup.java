/*
 * Persists forty settings and cached server values in one Kotpref-backed SharedPreferences file,
 * exposed through typed getters and setters on a single shared instance. During class
 * initialisation each setting gets a ReadWriteProperty built from a default value, a storage key
 * and a commit flag, then bound to its entry in the delegates array. Every getter and setter
 * passes that same array entry back to its delegate. Scalars use Kotpref's string, int, long and
 * boolean prefs, while lists and ServerMessageModel objects go through GsonPref, which stores them
 * as JSON. decryptList turns the two stored encrypted URL strings into lists, and executeOnce and
 * savePreference write directly to the underlying preferences under keys the caller chooses.
 */
package com.dordario.ev.util.preferences;

import com.dordario.ev.util.encryption.Crypto;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.gsonpref.GsonPref;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BackupUris;
import unnamed.FooterInfo;
import unnamed.PlaceholderDefaults;
import com.dordario.ev.view.settings.objects.ServerMessageModel;
import unnamed.StoredItem;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Singleton: the constructor is private, so every caller shares the one object reachable as
 * INSTANCE or instance.
 */
public final class AppPreferencesNonBackup extends KotprefModel {

    /**
     * Property references at indices 0 to 39, one per stored setting, each naming the getter it
     * stands for. A delegate is created with one index, and its getter and setter must pass that
     * same index, so inserting or reordering an entry means renumbering every use below. This
     * array is declared first because static initialisers run in textual order and every delegate
     * below reads from it.
     */
    static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "apiServerUrlsEncrypted", "getApiServerUrlsEncrypted()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "downloadServerUrlsEncrypted", "getDownloadServerUrlsEncrypted()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "helpUrl", "getHelpUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "helpContentVersion", "getHelpContentVersion()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "helpContentServerVersion", "getHelpContentServerVersion()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastTicketMessageSentTime", "getLastTicketMessageSentTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastTicketSubmitTime", "getLastTicketSubmitTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "databaseServerVersions", "getDatabaseServerVersions()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "databaseInstalledVersions", "getDatabaseInstalledVersions()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastThrownErrorStackTrace", "getLastThrownErrorStackTrace()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "encryptedServerMessages", "getEncryptedServerMessages()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "supportTicketMessagePrefChanges", "getSupportTicketMessagePrefChanges()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "faqContentList", "getFaqContentList()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "faqContentMessage", "getFaqContentMessage()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isFirstPreferencesSetupDone", "isFirstPreferencesSetupDone()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isNewAppVersionAvailable", "isNewAppVersionAvailable()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "shouldUpdateAppToContinue", "getShouldUpdateAppToContinue()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastUserUpdateTime", "getLastUserUpdateTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "errorLogCountCreateDatabase", "getErrorLogCountCreateDatabase()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "errorLogCount", "getErrorLogCount()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastResetPasswordTime", "getLastResetPasswordTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastVerifyEmailTime", "getLastVerifyEmailTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "serverAddressVersion", "getServerAddressVersion()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isBillingOldPurchaseCodeChecked", "isBillingOldPurchaseCodeChecked()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "billingStateChanged", "getBillingStateChanged()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "billingFirstPurchaseChecked", "getBillingFirstPurchaseChecked()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "billingShouldCheckPremium", "getBillingShouldCheckPremium()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "unreadTicketsIdsList", "getUnreadTicketsIdsList()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "shouldDownloadBooksOnBillingFirstOpen", "getShouldDownloadBooksOnBillingFirstOpen()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "lastUserDataStoreTimeStamp", "getLastUserDataStoreTimeStamp()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isUserDatabaseChanged", "isUserDatabaseChanged()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "serverMessageDetails", "getServerMessageDetails()Lcom/dordario/ev/view/settings/objects/ServerMessageModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "appUpdateMessage", "getAppUpdateMessage()Lcom/dordario/ev/view/settings/objects/ServerMessageModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isTranslationLanguageFragmentShown", "isTranslationLanguageFragmentShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "translationLanguagesList", "getTranslationLanguagesList()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isFaceBookLoginEnabled", "isFaceBookLoginEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isPurchaseWithoutVerifyEnabled", "isPurchaseWithoutVerifyEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "isBadgeNotificationEnable", "isBadgeNotificationEnable()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "appBackupLocation", "getAppBackupLocation()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferencesNonBackup.class, "appStoragePath", "getAppStoragePath()Ljava/lang/String;", 0))};

    /**
     * Must stay above the delegate fields: their initialisers call methods on INSTANCE, so
     * declaring it after them would leave it null during class initialisation and throw
     * NullPointerException.
     */
    public static final AppPreferencesNonBackup INSTANCE = new AppPreferencesNonBackup();
    /**
     * Second name for the same object; both fields refer to one instance.
     */
    public static final AppPreferencesNonBackup instance = INSTANCE;

    /**
     * The default comes from PlaceholderDefaults when the class loads. decryptList(0) reads this
     * value, decrypts it and parses it as a JSON list. The last argument is the model-wide
     * commit-by-default flag, which in Kotpref makes writes use synchronous commit rather than
     * asynchronous apply.
     */
    private static final ReadWriteProperty _apiServerUrlsEncryptedT = INSTANCE.stringPref(PlaceholderDefaults.instance.getPlaceholder(), "g6i1iGfgppwa", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[0]);

    /**
     * The default is a fixed hex string. decryptList(2) hands whatever is stored here to
     * Crypto.decryptString, so any value written here has to be in a form that method accepts, or
     * the resulting list comes back empty.
     */
    private static final ReadWriteProperty _downloadServerUrlsEncryptedT = INSTANCE.stringPref("e1443cf0457f4f52ff477b30a3924c8af31bce6e666930978c35d5bad7d0fc3a188cbac53956ee7a4074d49298e3c4e60ce664323a65a521ace0a114e958448291bd0a267ea7b03fb89b87e3245f0037", "bA6c2USRzUql", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[1]);

    private static final ReadWriteProperty _helpUrlT = INSTANCE.stringPref("https://docs.example/app-help", "HcCDwvuMqIER", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[2]);

    /**
     * helpContentVersion defaults to 0 while helpContentServerVersion below defaults to 1, so
     * before either is written the server value reads one higher.
     */
    private static final ReadWriteProperty _helpContentVersionT = INSTANCE.intPref(0, "Gs5Ad9Ixuv5u", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[3]);

    private static final ReadWriteProperty _helpContentServerVersionT = INSTANCE.intPref(1, "dr2GspDywzi3", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[4]);

    /**
     * Both ticket timestamps default to -1, unlike the other time values in this class, which
     * default to 0; until written they read as -1.
     */
    private static final ReadWriteProperty _lastTicketMessageSentTimeT = INSTANCE.longPref(-1L, "6bb6qhdolk", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[5]);

    private static final ReadWriteProperty _lastTicketSubmitTimeT = INSTANCE.longPref(-1L, "yn6d1m835f", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[6]);

    private static final ReadWriteProperty _databaseServerVersionsT;

    private static final ReadWriteProperty _databaseInstalledVersionsT;

    private static final ReadWriteProperty _lastThrownErrorStackTraceT;

    private static final ReadWriteProperty _encryptedServerMessagesT;

    private static final ReadWriteProperty _supportTicketMessagePrefChangesT;

    private static final ReadWriteProperty _faqContentListT;

    private static final ReadWriteProperty _faqContentMessageT;

    private static final ReadWriteProperty _isFirstPreferencesSetupDoneT;

    private static final ReadWriteProperty _isNewAppVersionAvailableT;

    private static final ReadWriteProperty _shouldUpdateAppToContinueT;

    private static final ReadWriteProperty _lastUserUpdateTimeT;

    private static final ReadWriteProperty _errorLogCountCreateDatabaseT;

    private static final ReadWriteProperty _errorLogCountT;

    private static final ReadWriteProperty _lastResetPasswordTimeT;

    private static final ReadWriteProperty _lastVerifyEmailTimeT;

    private static final ReadWriteProperty _serverAddressVersionT;

    private static final ReadWriteProperty _isBillingOldPurchaseCodeCheckedT;

    private static final ReadWriteProperty _billingStateChangedT;

    private static final ReadWriteProperty _billingFirstPurchaseCheckedT;

    private static final ReadWriteProperty _billingShouldCheckPremiumT;

    private static final ReadWriteProperty _unreadTicketsIdsListT;

    private static final ReadWriteProperty _shouldDownloadBooksOnBillingFirstOpenT;

    private static final ReadWriteProperty _lastUserDataStoreTimeStampT;

    private static final ReadWriteProperty _isUserDatabaseChangedT;

    private static final ReadWriteProperty _serverMessageDetailsT;

    private static final ReadWriteProperty _appUpdateMessageT;

    private static final ReadWriteProperty _isTranslationLanguageFragmentShownT;

    private static final ReadWriteProperty _translationLanguagesListT;

    private static final ReadWriteProperty _isFaceBookLoginEnabledT;

    private static final ReadWriteProperty _isPurchaseWithoutVerifyEnabledT;

    private static final ReadWriteProperty _isBadgeNotificationEnableT;

    private static final ReadWriteProperty _appBackupLocationT;

    private static final ReadWriteProperty _appStoragePathT;

    static {
        // Builds the delegates for indices 7 to 39 in order. defaultValues is read once here and
        // reused for the placeholder defaults further down.
        PlaceholderDefaults defaultValues = PlaceholderDefaults.instance;
        // Both database version lists take their default from
        // PlaceholderDefaults.getDefaultItems(), fetched separately for each list.
        List defaultItems = defaultValues.getDefaultItems();
        boolean isEncrypted = INSTANCE.getCommitAllPropertiesByDefault();
        // An anonymous TypeToken subclass keeps the List element type that erasure would drop.
        // GsonPref needs that Type to turn the stored JSON back into elements of the right class.
        Type type = new TypeToken<List<? extends Integer>>() {
        }.getType();
        _databaseServerVersionsT = new GsonPref(type, defaultItems, "4FjAnovdVC6N", isEncrypted).provideDelegate(INSTANCE, delegates[7]);

        List defaultItems2 = defaultValues.getDefaultItems();
        boolean isEncrypted2 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type2 = new TypeToken<List<? extends Integer>>() {
        }.getType();
        _databaseInstalledVersionsT = new GsonPref(type2, defaultItems2, "tSKLHIpIHumo", isEncrypted2).provideDelegate(INSTANCE, delegates[8]);

        // An empty-string default means an unset stack trace reads as "" rather than null.
        _lastThrownErrorStackTraceT = INSTANCE.stringPref("", "0VnFi52AT3Tw", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[9]);

        // CollectionsKt.emptyList() is Kotlin's shared read-only empty list, so a caller that
        // receives this default must copy it before adding elements.
        List emptyList = CollectionsKt.emptyList();
        boolean isEncrypted3 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type3 = new TypeToken<List<? extends String>>() {
        }.getType();
        _encryptedServerMessagesT = new GsonPref(type3, emptyList, "IA4TeFG2mizc", isEncrypted3).provideDelegate(INSTANCE, delegates[10]);

        List emptyList2 = CollectionsKt.emptyList();
        boolean isEncrypted4 = INSTANCE.getCommitAllPropertiesByDefault();
        // Entries are stored as JSON numbers and come back as Long, because the TypeToken names
        // Long.
        Type type4 = new TypeToken<List<? extends Long>>() {
        }.getType();
        _supportTicketMessagePrefChangesT = new GsonPref(type4, emptyList2, "f1fy4gvor5", isEncrypted4).provideDelegate(INSTANCE, delegates[11]);

        List emptyList3 = CollectionsKt.emptyList();
        boolean isEncrypted5 = INSTANCE.getCommitAllPropertiesByDefault();
        // Gson serialises each StoredItem field by field into the stored JSON array and rebuilds
        // StoredItem objects on read.
        Type type5 = new TypeToken<List<? extends StoredItem>>() {
        }.getType();
        _faqContentListT = new GsonPref(type5, emptyList3, "bw2l587ind", isEncrypted5).provideDelegate(INSTANCE, delegates[12]);

        _faqContentMessageT = INSTANCE.stringPref("", "0iv6wbetl8", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[13]);

        _isFirstPreferencesSetupDoneT = INSTANCE.booleanPref(false, "lTWVW2BlmZiv", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[14]);

        _isNewAppVersionAvailableT = INSTANCE.booleanPref(false, "xmw26t9vj7n7", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[15]);

        _shouldUpdateAppToContinueT = INSTANCE.booleanPref(false, "ubzc5npgot92", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[16]);

        _lastUserUpdateTimeT = INSTANCE.longPref(0L, "rd8ncPOSwSHt", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[17]);

        _errorLogCountCreateDatabaseT = INSTANCE.intPref(1, "sWiSr8xr6mT1", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[18]);

        // A fresh mutable ArrayList is the default for the error log list, unlike the read-only
        // emptyList defaults above.
        ArrayList arrayList = new ArrayList<>();
        boolean isEncrypted6 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type6 = new TypeToken<List<String>>() {
        }.getType();
        _errorLogCountT = new GsonPref(type6, arrayList, "Z7RmoWrnyYfZ", isEncrypted6).provideDelegate(INSTANCE, delegates[19]);

        _lastResetPasswordTimeT = INSTANCE.longPref(0L, "3Jz1SGincbSE", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[20]);

        _lastVerifyEmailTimeT = INSTANCE.longPref(0L, "Lsboe8yCYuky", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[21]);

        _serverAddressVersionT = INSTANCE.intPref(1, "kR8pVKxY7gpc", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[22]);

        _isBillingOldPurchaseCodeCheckedT = INSTANCE.booleanPref(false, "A0hYkIY7eFkJ", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[23]);

        // The three billing flags pass true instead of the model-wide setting, so their writes
        // commit synchronously whatever getCommitAllPropertiesByDefault returns.
        _billingStateChangedT = INSTANCE.booleanPref(false, "7shJjw5jIiwZ", true).provideDelegate(INSTANCE, delegates[24]);

        _billingFirstPurchaseCheckedT = INSTANCE.booleanPref(false, "jgjupti2fddsv", true).provideDelegate(INSTANCE, delegates[25]);

        // Defaults to true, so it reads true until something stores false.
        _billingShouldCheckPremiumT = INSTANCE.booleanPref(true, "79ulv06i1kyou", true).provideDelegate(INSTANCE, delegates[26]);

        ArrayList arrayList2 = new ArrayList<>();
        Type type7 = new TypeToken<List<Integer>>() {
        }.getType();
        // Unlike most list properties, this one passes true directly instead of
        // INSTANCE.getCommitAllPropertiesByDefault().
        _unreadTicketsIdsListT = new GsonPref(type7, arrayList2, "arlbvphmck", true).provideDelegate(INSTANCE, delegates[27]);

        _shouldDownloadBooksOnBillingFirstOpenT = INSTANCE.booleanPref(false, "nvh8nq5ck6", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[28]);

        _lastUserDataStoreTimeStampT = INSTANCE.longPref(0L, "2s5umkouqu", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[29]);

        // Defaults to true, so before the first write the user database is reported as changed.
        _isUserDatabaseChangedT = INSTANCE.booleanPref(true, "imtkkuno1k", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[30]);

        // Each ServerMessageModel pref gets its own new default instance, so the two defaults are
        // separate objects.
        ServerMessageModel serverMessage = new ServerMessageModel();
        boolean isEncrypted7 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type8 = new TypeToken<ServerMessageModel>() {
        }.getType();
        _serverMessageDetailsT = new GsonPref(type8, serverMessage, "z7x61wy1co", isEncrypted7).provideDelegate(INSTANCE, delegates[31]);

        ServerMessageModel serverMessage2 = new ServerMessageModel();
        boolean isEncrypted8 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type9 = new TypeToken<ServerMessageModel>() {
        }.getType();
        _appUpdateMessageT = new GsonPref(type9, serverMessage2, "3dt4fhiloryo", isEncrypted8).provideDelegate(INSTANCE, delegates[32]);

        _isTranslationLanguageFragmentShownT = INSTANCE.booleanPref(false, "Htyd7H8Unt", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[33]);

        // The default is a one-element list holding a new FooterInfo rather than an empty list, so
        // an unset value reads with size 1. Like the unread ticket list, it passes true to
        // GsonPref instead of the model-wide flag.
        List listOf = CollectionsKt.listOf(new FooterInfo[]{new FooterInfo()});
        Type type10 = new TypeToken<List<FooterInfo>>() {
        }.getType();
        _translationLanguagesListT = new GsonPref(type10, listOf, "nJJTFU0hIJ", true).provideDelegate(INSTANCE, delegates[34]);

        _isFaceBookLoginEnabledT = INSTANCE.booleanPref(false, "2FCa11CRVI", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[35]);

        _isPurchaseWithoutVerifyEnabledT = INSTANCE.booleanPref(false, "ywUGZ1ZTMX3", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[36]);

        _isBadgeNotificationEnableT = INSTANCE.booleanPref(false, "3tufv6pte8", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[37]);

        // Shares the PlaceholderDefaults placeholder with the API URL default, and passes true so
        // its writes commit synchronously.
        _appBackupLocationT = INSTANCE.stringPref(defaultValues.getPlaceholder(), "DZBHxpuHiNSh", true).provideDelegate(INSTANCE, delegates[38]);

        // getPath(null) runs once when the class loads, so this default is fixed for the life of
        // the process.
        _appStoragePathT = INSTANCE.stringPref(BackupUris.INSTANCE.getPath(null), "4AU0Eg4cBWdt", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[39]);
    }

    /**
     * Private so that INSTANCE stays the only object; KotprefModel's constructor runs before any
     * delegate is bound.
     */
    private AppPreferencesNonBackup() {
        super();
    }

    public final String getAppBackupLocation() {
        // Each getter passes its delegate the index the delegate was created with, then casts the
        // result to the type that pref stores.
        return (String) _appBackupLocationT.getValue(this, delegates[38]);
    }

    public final String getAppStoragePath() {
        return (String) _appStoragePathT.getValue(this, delegates[39]);
    }

    public final ServerMessageModel getAppUpdateMessage() {
        return (ServerMessageModel) _appUpdateMessageT.getValue(this, delegates[32]);
    }

    public final boolean getBillingFirstPurchaseChecked() {
        // Kotpref's boolean pref yields a Boolean, which is unboxed here; an unset key returns the
        // default given at creation.
        return ((Boolean) _billingFirstPurchaseCheckedT.getValue(this, delegates[25])).booleanValue();
    }

    public final boolean getBillingShouldCheckPremium() {
        return ((Boolean) _billingShouldCheckPremiumT.getValue(this, delegates[26])).booleanValue();
    }

    public final boolean getBillingStateChanged() {
        return ((Boolean) _billingStateChangedT.getValue(this, delegates[24])).booleanValue();
    }

    public final List<Integer> getDatabaseInstalledVersions() {
        // Returns the list Gson decoded with the List<? extends Integer> type, or the
        // PlaceholderDefaults list when nothing is stored.
        return (List) _databaseInstalledVersionsT.getValue(this, delegates[8]);
    }

    public final List<Integer> getDatabaseServerVersions() {
        return (List) _databaseServerVersionsT.getValue(this, delegates[7]);
    }

    /**
     * Decrypts and parses a stored server URL list: 0 selects the API servers,
     * 2 the download servers; any other value yields an empty list.
     */
    public final List<String> decryptList(int i) {
        // Holds the encrypted source string for the selected list.
        String str;
        if (i == 0) {
            str = getApiServerUrlsEncrypted();
        } else {
            // A selector of 1, or any value other than 0 and 2, returns before anything is
            // decrypted.
            if (i != 2) {
                return CollectionsKt.emptyList();
            }
            str = getDownloadServerUrlsEncrypted();
        }
        // Stays a read-only empty list if decryption, parsing or the null check below fails.
        List<String> emptyList = CollectionsKt.emptyList();
        try {
            // Decrypts, then parses the result with List.class. requireNonNull throws
            // NullPointerException when decryptString returns null, and the catch below turns that
            // into an empty result. Because the target is the raw List class, elements arrive as
            // Gson's defaults: strings stay String, numbers become Double, and the List<String>
            // type is never checked per element. Example: a string that decrypts to ["a","b"]
            // yields a two-element list.
            Object fromJson = AppUtils.getGson().fromJson(Objects.requireNonNull(Crypto.decryptString(str)), List.class);
            // fromJson can return null, for example for the JSON literal null; in that case the
            // empty list is kept.
            if (fromJson != null) {
                emptyList = (List) fromJson;
            }
        } catch (Exception e) {
            // Every exception is logged through AppUtils and swallowed, so callers get an empty
            // list instead of an exception.
            AppUtils.logErrorDefault$default(e, true, false, 2, null);
        }
        return emptyList;
    }

    /**
     * Runs the block only while the given key is not yet marked; the key is marked
     * once the block reports success. Returns whether the block was run.
     */
    public final boolean executeOnce(String key, Function0 block) {
        // The marker is read straight from this model's SharedPreferences, so the key must not
        // match a delegate key above. If the key already holds a non-boolean value, getBoolean
        // throws ClassCastException.
        if (getPreferences().getBoolean(key, false)) {
            return false;
        }
        // The block must return a Boolean. On false the key stays unmarked and the block runs
        // again on the next call, although this call still returns true. Example: the block
        // returns false, so true is returned with no mark; next time it returns true, so true is
        // returned and the key is marked; the third call returns false without running the block.
        if (((Boolean) block.invoke()).booleanValue()) {
            // apply updates memory at once and disk asynchronously, so a following executeOnce in
            // the same process already sees the mark. It uses apply even when the model-wide
            // commit flag is set.
            getPreferences().edit().putBoolean(key, true).apply();
        }
        return true;
    }

    public final boolean isBadgeNotificationEnable() {
        return ((Boolean) _isBadgeNotificationEnableT.getValue(this, delegates[37])).booleanValue();
    }

    public final boolean isFaceBookLoginEnabled() {
        return ((Boolean) _isFaceBookLoginEnabledT.getValue(this, delegates[35])).booleanValue();
    }

    public final boolean isFirstPreferencesSetupDone() {
        return ((Boolean) _isFirstPreferencesSetupDoneT.getValue(this, delegates[14])).booleanValue();
    }

    public final boolean isPurchaseWithoutVerifyEnabled() {
        return ((Boolean) _isPurchaseWithoutVerifyEnabledT.getValue(this, delegates[36])).booleanValue();
    }

    public final boolean isTranslationLanguageFragmentShown() {
        return ((Boolean) _isTranslationLanguageFragmentShownT.getValue(this, delegates[33])).booleanValue();
    }

    @Override
    public String getKotprefName() {
        // Names the SharedPreferences file behind every property. Changing it points all
        // properties at a different, empty file, so every value falls back to its default.
        return "bnf78jqtzo7vglhqsgmt2";
    }

    public final void setAppBackupLocation(String str) {
        // Setters write through their delegate, which commits or applies according to the flag
        // given when the delegate was built.
        _appBackupLocationT.setValue(this, delegates[38], str);
    }

    public final void setAppStoragePath(String str) {
        _appStoragePathT.setValue(this, delegates[39], str);
    }

    public final void setAppUpdateMessage(ServerMessageModel serverMessageModel) {
        // The model is serialised to JSON by Gson on each call and stored under this pref's key.
        _appUpdateMessageT.setValue(this, delegates[32], serverMessageModel);
    }

    public final void setBadgeNotificationEnable(boolean z) {
        _isBadgeNotificationEnableT.setValue(this, delegates[37], Boolean.valueOf(z));
    }

    public final void setBillingFirstPurchaseChecked(boolean z) {
        _billingFirstPurchaseCheckedT.setValue(this, delegates[25], Boolean.valueOf(z));
    }

    public final void setBillingOldPurchaseCodeChecked(boolean z) {
        _isBillingOldPurchaseCodeCheckedT.setValue(this, delegates[23], Boolean.valueOf(z));
    }

    public final void setBillingShouldCheckPremium(boolean z) {
        _billingShouldCheckPremiumT.setValue(this, delegates[26], Boolean.valueOf(z));
    }

    public final void setBillingStateChanged(boolean z) {
        _billingStateChangedT.setValue(this, delegates[24], Boolean.valueOf(z));
    }

    public final void setDatabaseInstalledVersions(List<Integer> list) {
        // The list is stored as a JSON array of integers under its own key, separate from the
        // server versions list.
        _databaseInstalledVersionsT.setValue(this, delegates[8], list);
    }

    public final void setDatabaseServerVersions(List<Integer> list) {
        _databaseServerVersionsT.setValue(this, delegates[7], list);
    }

    public final void setDownloadServerUrlsEncrypted(String str) {
        // The string must be something Crypto.decryptString can decrypt to a JSON array; otherwise
        // decryptList(2) logs the failure and returns an empty list.
        _downloadServerUrlsEncryptedT.setValue(this, delegates[1], str);
    }

    public final void setFaceBookLoginEnabled(boolean z) {
        _isFaceBookLoginEnabledT.setValue(this, delegates[35], Boolean.valueOf(z));
    }

    public final void setFaqContentList(List<? extends StoredItem> list) {
        // Each StoredItem is written as a JSON object inside one stored array string.
        _faqContentListT.setValue(this, delegates[12], list);
    }

    public final void setFaqContentMessage(String str) {
        _faqContentMessageT.setValue(this, delegates[13], str);
    }

    public final void setFirstPreferencesSetupDone(boolean z) {
        _isFirstPreferencesSetupDoneT.setValue(this, delegates[14], Boolean.valueOf(z));
    }

    public final void setHelpContentServerVersion(int i) {
        // Overwrites the default of 1 set at creation; the installed help version below starts at
        // 0.
        _helpContentServerVersionT.setValue(this, delegates[4], Integer.valueOf(i));
    }

    public final void setHelpContentVersion(int i) {
        _helpContentVersionT.setValue(this, delegates[3], Integer.valueOf(i));
    }

    public final void setHelpUrl(String str) {
        _helpUrlT.setValue(this, delegates[2], str);
    }

    public final void setLastResetPasswordTime(long j) {
        // Stores milliseconds as passed; nothing here checks the value against the clock.
        _lastResetPasswordTimeT.setValue(this, delegates[20], Long.valueOf(j));
    }

    public final void setLastThrownErrorStackTrace(String str) {
        _lastThrownErrorStackTraceT.setValue(this, delegates[9], str);
    }

    public final void setLastTicketSubmitTime(long j) {
        // Overwrites the -1 default that marks the timestamp as unwritten.
        _lastTicketSubmitTimeT.setValue(this, delegates[6], Long.valueOf(j));
    }

    public final void setLastUserDataStoreTimeStamp(long j) {
        // isUserDataStoreOutdated compares this value with the current time, so it must be in
        // epoch milliseconds for that check to make sense.
        _lastUserDataStoreTimeStampT.setValue(this, delegates[29], Long.valueOf(j));
    }

    public final void setLastUserUpdateTime(long j) {
        _lastUserUpdateTimeT.setValue(this, delegates[17], Long.valueOf(j));
    }

    public final void setLastVerifyEmailTime(long j) {
        _lastVerifyEmailTimeT.setValue(this, delegates[21], Long.valueOf(j));
    }

    public final void setNewAppVersionAvailable(boolean z) {
        _isNewAppVersionAvailableT.setValue(this, delegates[15], Boolean.valueOf(z));
    }

    public final void setPurchaseWithoutVerifyEnabled(boolean z) {
        _isPurchaseWithoutVerifyEnabledT.setValue(this, delegates[36], Boolean.valueOf(z));
    }

    public final void setServerAddressVersion(int i) {
        // Overwrites the default of 1 set at creation.
        _serverAddressVersionT.setValue(this, delegates[22], Integer.valueOf(i));
    }

    public final void setServerMessageDetails(ServerMessageModel serverMessageModel) {
        _serverMessageDetailsT.setValue(this, delegates[31], serverMessageModel);
    }

    public final void setShouldDownloadBooksOnBillingFirstOpen(boolean z) {
        _shouldDownloadBooksOnBillingFirstOpenT.setValue(this, delegates[28], Boolean.valueOf(z));
    }

    public final void setShouldUpdateAppToContinue(boolean z) {
        _shouldUpdateAppToContinueT.setValue(this, delegates[16], Boolean.valueOf(z));
    }

    public final void setSupportTicketMessagePrefChanges(List<Long> list) {
        // Entries are written as JSON numbers and read back as Long through the TypeToken given at
        // creation.
        _supportTicketMessagePrefChangesT.setValue(this, delegates[11], list);
    }

    public final void setTranslationLanguageFragmentShown(boolean z) {
        _isTranslationLanguageFragmentShownT.setValue(this, delegates[33], Boolean.valueOf(z));
    }

    public final void setTranslationLanguagesList(List<? extends FooterInfo> list) {
        // Replacing the list also replaces the one-element FooterInfo default that getters return
        // while nothing is stored.
        _translationLanguagesListT.setValue(this, delegates[34], list);
    }

    public final void setUnreadTicketsIdsList(List<Integer> list) {
        // The true passed at creation makes this write commit synchronously.
        _unreadTicketsIdsListT.setValue(this, delegates[27], list);
    }

    public final void setUserDatabaseChanged(boolean z) {
        _isUserDatabaseChangedT.setValue(this, delegates[30], Boolean.valueOf(z));
    }

    public final List<FooterInfo> getTranslationLanguagesList() {
        // Returns the stored list, or the one-element default with a new FooterInfo when nothing
        // is stored.
        return (List) _translationLanguagesListT.getValue(this, delegates[34]);
    }

    public final ServerMessageModel getServerMessageDetails() {
        return (ServerMessageModel) _serverMessageDetailsT.getValue(this, delegates[31]);
    }

    public final boolean isUserDatabaseChanged() {
        return ((Boolean) _isUserDatabaseChangedT.getValue(this, delegates[30])).booleanValue();
    }

    public final long getLastUserDataStoreTimeStamp() {
        // Defaults to 0 until setLastUserDataStoreTimeStamp writes a value.
        return ((Number) _lastUserDataStoreTimeStampT.getValue(this, delegates[29])).longValue();
    }

    // True when the user data was last stored more than an hour ago.
    public final boolean isUserDataStoreOutdated() {
        // Adds one hour in milliseconds and compares with the current time; the int constant
        // widens to long before the addition. Example: stored 1,000,000 with the clock at
        // 4,700,000 gives 4,600,000 < 4,700,000, so true. With the default of 0 the result is true
        // for any clock set later than one hour past the epoch.
        return getLastUserDataStoreTimeStamp() + 3600000 < new Date().getTime();
    }

    public final boolean getShouldDownloadBooksOnBillingFirstOpen() {
        return ((Boolean) _shouldDownloadBooksOnBillingFirstOpenT.getValue(this, delegates[28])).booleanValue();
    }

    public final List<Integer> getUnreadTicketsIdsList() {
        // Returns the stored ids, or the empty ArrayList default given at creation.
        return (List) _unreadTicketsIdsListT.getValue(this, delegates[27]);
    }

    public final int getServerAddressVersion() {
        return ((Number) _serverAddressVersionT.getValue(this, delegates[22])).intValue();
    }

    public final long getLastVerifyEmailTime() {
        return ((Number) _lastVerifyEmailTimeT.getValue(this, delegates[21])).longValue();
    }

    public final long getLastResetPasswordTime() {
        return ((Number) _lastResetPasswordTimeT.getValue(this, delegates[20])).longValue();
    }

    public final List<String> getErrorLogCount() {
        // Returns the stored strings, or the empty ArrayList default given at creation.
        return (List) _errorLogCountT.getValue(this, delegates[19]);
    }

    public final long getLastUserUpdateTime() {
        return ((Number) _lastUserUpdateTimeT.getValue(this, delegates[17])).longValue();
    }

    public final boolean getShouldUpdateAppToContinue() {
        return ((Boolean) _shouldUpdateAppToContinueT.getValue(this, delegates[16])).booleanValue();
    }

    public final List<Long> getSupportTicketMessagePrefChanges() {
        return (List) _supportTicketMessagePrefChangesT.getValue(this, delegates[11]);
    }

    public final String getFaqContentMessage() {
        return (String) _faqContentMessageT.getValue(this, delegates[13]);
    }

    public final List<StoredItem> getFaqContentList() {
        return (List) _faqContentListT.getValue(this, delegates[12]);
    }

    public final String getApiServerUrlsEncrypted() {
        // Returns the encrypted form as stored; use decryptList(0) to get the parsed URLs.
        return (String) _apiServerUrlsEncryptedT.getValue(this, delegates[0]);
    }

    public final String getLastThrownErrorStackTrace() {
        return (String) _lastThrownErrorStackTraceT.getValue(this, delegates[9]);
    }

    public final String getDownloadServerUrlsEncrypted() {
        // Returns the encrypted form as stored; use decryptList(2) to get the parsed URLs.
        return (String) _downloadServerUrlsEncryptedT.getValue(this, delegates[1]);
    }

    public final long getLastTicketMessageSentTime() {
        // Reads -1 until a value is written, since this pref's default is -1.
        return ((Number) _lastTicketMessageSentTimeT.getValue(this, delegates[5])).longValue();
    }

    public final long getLastTicketSubmitTime() {
        return ((Number) _lastTicketSubmitTimeT.getValue(this, delegates[6])).longValue();
    }

    public final String getHelpUrl() {
        return (String) _helpUrlT.getValue(this, delegates[2]);
    }

    public final int getHelpContentVersion() {
        return ((Number) _helpContentVersionT.getValue(this, delegates[3])).intValue();
    }

    public final int getHelpContentServerVersion() {
        return ((Number) _helpContentServerVersionT.getValue(this, delegates[4])).intValue();
    }

    /**
     * Writes a single value under a caller-chosen key in the same file as the delegates, so the
     * key must not reuse a delegate key with a different type.
     */
    public final void savePreference(String key, Object obj) {
        if (obj instanceof String) {
            // The String branch returns early; the remaining types are checked in order as one
            // else-if chain.
            getPreferences().edit().putString(key, (String) obj).apply();
            return;
        }
        if (obj instanceof Boolean) {
            // Each branch uses apply, whatever the model-wide commit flag says.
            getPreferences().edit().putBoolean(key, ((Boolean) obj).booleanValue()).apply();
        } else if (obj instanceof Integer) {
            getPreferences().edit().putInt(key, ((Number) obj).intValue()).apply();
        } else if (obj instanceof Long) {
            // Any other type, including null, Float, Double or a Set, matches none of the
            // branches, so nothing is written and no error is raised.
            getPreferences().edit().putLong(key, ((Number) obj).longValue()).apply();
        }
    }

    public final void setApiServerUrlsEncrypted(String str) {
        // The same decryptability rule holds as for the download URLs: decryptList(0) returns an
        // empty list if this value cannot be decrypted and parsed.
        _apiServerUrlsEncryptedT.setValue(this, delegates[0], str);
    }

    public final void setErrorLogCount(List<String> list) {
        // The list is serialised to JSON with the List<String> TypeToken given at creation.
        _errorLogCountT.setValue(this, delegates[19], list);
    }
}
