/*
 * Keeps the app's backed-up settings in one SharedPreferences file through Kotpref delegates,
 * along with helpers that read or change them, often together with AppPreferencesNonBackup. The
 * static block builds one KProperty per setting and creates the singleton. It then binds each
 * preference delegate to its property by array index, and every getter and setter reaches its
 * value through that same index. runStartupSequence upgrades the stored version, does first-launch
 * setup once, then raises the changelog version. Other helpers keep per-key run counters, merge
 * analytics events into a JSON map, track new items per event, apply server responses and replay
 * remote preference changes, skipping any whose timestamp was already applied.
 */
package com.dordario.ev.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BackupUris;
import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.gsonpref.GsonPref;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.CollectionsKt;
import unnamed.ContextExtensionsKt;
import unnamed.DateUtils;
import unnamed.EventTypes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.collections.MapsKt;
import unnamed.MarketTransaction;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import unnamed.NotificationEntry;
import unnamed.PlaceholderDefaults;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.Reflection;
import unnamed.ServerUrlsResponseModel;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import unnamed.VersionsResponse;

public final class AppPreferences extends KotprefModel {
    /**
     * One property reference per setting, in a fixed order. Each delegate below is bound to one
     * slot and each accessor passes the same slot back, so adding or reordering entries means
     * updating every index that uses them.
     */
    static final KProperty[] delegates;
    /**
     * The only instance of this model; the constructor is private.
     */
    public static final AppPreferences INSTANCE;

    /**
     * Each field holds the delegate that reads and writes one preference value; its default and
     * storage key are fixed in the static block.
     */
    private static final ReadWriteProperty appInstallDate;
    private static final ReadWriteProperty appLaunchTimes;
    private static final ReadWriteProperty appLocale;
    private static final ReadWriteProperty appRateOptOut;
    private static final ReadWriteProperty appVersionCode;
    /**
     * Shares its storage key with appVersionCode but defaults to 0 instead of 120, so it tells an
     * unset key (0) apart from a stored value; writing either field writes the same entry.
     */
    private static final ReadWriteProperty appVersionCodeZeroDefault;
    private static final ReadWriteProperty booksRemainingWords;
    private static final ReadWriteProperty changeLogVersion;
    private static final ReadWriteProperty flashcardsSortType;
    private static final ReadWriteProperty lastLearnClickedItem;
    private static final ReadWriteProperty lastLearnedWordUniqueID;
    private static final ReadWriteProperty lastReviewSection;
    private static final ReadWriteProperty marketTransactions;
    private static final ReadWriteProperty preferencesNewItems;
    private static final ReadWriteProperty searchHistoryList;
    private static final ReadWriteProperty shouldShowAppIntro;
    private static final ReadWriteProperty shouldShowDatabaseUpdateDialog;
    private static final ReadWriteProperty shouldShowMainShowCase;
    private static final ReadWriteProperty shouldShowReadingEditDialog;
    private static final ReadWriteProperty shouldShowTutorials;
    private static final ReadWriteProperty shouldShowUnitShowCase;
    private static final ReadWriteProperty shouldShowWordEvaluationShowCase;
    private static final ReadWriteProperty shouldShowWordShowCase;
    private static final ReadWriteProperty shouldUserRateTheApp;
    private static final ReadWriteProperty tutorialsStage;
    private static final ReadWriteProperty userAcceptedTerms;
    private static final ReadWriteProperty userAnalyticsJson;
    private static final ReadWriteProperty userIsRatedBefore;
    private static final ReadWriteProperty isTutorialActive;
    private static final ReadWriteProperty oldAppVersion;

    static {
        // Slot order here is the index contract: oldAppVersion is 0, appVersionCode is 1, and so
        // on down to lastLearnClickedItem at 29.
        delegates = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "oldAppVersion", "getOldAppVersion()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appVersionCode", "getAppVersionCode()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appVersionCodeZeroDefault", "getAppVersionCodeZeroDefault()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "searchHistoryList", "getSearchHistoryList()Ljava/util/List;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "marketTransactions", "getMarketTransactions()Ljava/util/List;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userAnalyticsJson", "getUserAnalyticsJson()Ljava/lang/String;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appLocale", "getAppLocale()Ljava/lang/String;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appInstallDate", "getAppInstallDate()J", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appLaunchTimes", "getAppLaunchTimes()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "appRateOptOut", "getAppRateOptOut()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "changeLogVersion", "getChangeLogVersion()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "booksRemainingWords", "getBooksRemainingWords()Ljava/util/List;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "lastLearnedWordUniqueID", "getLastLearnedWordUniqueID()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowReadingEditDialog", "getShouldShowReadingEditDialog()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowAppIntro", "getShouldShowAppIntro()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowMainShowCase", "getShouldShowMainShowCase()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowUnitShowCase", "getShouldShowUnitShowCase()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowWordShowCase", "getShouldShowWordShowCase()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowWordEvaluationShowCase",
                        "getShouldShowWordEvaluationShowCase()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userAcceptedTerms", "getUserAcceptedTerms()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowDatabaseUpdateDialog",
                        "getShouldShowDatabaseUpdateDialog()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldShowTutorials", "getShouldShowTutorials()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isTutorialActive", "isTutorialActive()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "tutorialsStage", "getTutorialsStage()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "preferencesNewItems", "getPreferencesNewItems()Ljava/util/Map;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shouldUserRateTheApp", "getShouldUserRateTheApp()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userIsRatedBefore", "getUserIsRatedBefore()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "flashcardsSortType", "getFlashcardsSortType()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "lastReviewSection", "getLastReviewSection()I", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "lastLearnClickedItem", "getLastLearnClickedItem()I", 0))};

        // Created before any delegate, because provideDelegate and createNewItemsMap below need a
        // live model to attach to.
        INSTANCE = new AppPreferences();

        // Passes true as the commit flag instead of the model default used by the settings further
        // down; an unset key reads as 120.
        oldAppVersion = INSTANCE.intPref(120, "RC81uSOW4Bxf", true).provideDelegate(INSTANCE, delegates[0]);
        appVersionCode = INSTANCE.intPref(120, "sdIdEJPEJ2wUJz", true).provideDelegate(INSTANCE, delegates[1]);
        appVersionCodeZeroDefault = INSTANCE.intPref(0, "sdIdEJPEJ2wUJz", true).provideDelegate(INSTANCE, delegates[2]);

        // List settings go through GsonPref, which stores the value as JSON under one key. The
        // TypeToken keeps the element type, so a stored list comes back as List<String> rather
        // than raw Gson types; an empty list is the default.
        ArrayList<String> arrayList = new ArrayList<>();
        boolean bl = INSTANCE.getCommitAllPropertiesByDefault();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        searchHistoryList = new GsonPref(type, arrayList, "RtKLFXqGl3BV", bl).provideDelegate(INSTANCE, delegates[3]);

        // The default is an immutable empty list, so mutating it in place would throw;
        // addMarketTransactions copies it with toMutableList before adding.
        List<MarketTransaction> list = CollectionsKt.emptyList();
        boolean bl2 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type2 = new TypeToken<List<? extends MarketTransaction>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type2, "object : TypeToken<T>() {}.type");
        marketTransactions = new GsonPref(type2, list, "4ptxey5de1", bl2).provideDelegate(INSTANCE, delegates[4]);

        // Holds the analytics map as a JSON string; the empty string is the default.
        userAnalyticsJson = INSTANCE.stringPref("", "18z4se4ku8", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[5]);
        // isEnglishLocale compares this value with "en", which is also the default.
        appLocale = INSTANCE.stringPref("en", "5gFaW3Vlqx", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[6]);
        // 0 marks an install date never recorded; initializeAppLaunch replaces it with the current
        // time in milliseconds.
        appInstallDate = INSTANCE.longPref(0L, "9G6XPOvB7NsP", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[7]);
        appLaunchTimes = INSTANCE.intPref(0, "2QNAoZqLZZfO", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[8]);
        appRateOptOut = INSTANCE.booleanPref(false, "cK4Eh0TMOAn5", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[9]);
        // Defaults to 30; updateChangeLogVersion only ever raises it to oldAppVersion.
        changeLogVersion = INSTANCE.intPref(30, "VC5PbO3513OW", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[10]);

        // Six slots, one per level 1 to 6, each starting at 600. refreshRemainingWords and
        // updateRemainingWords overwrite slot i with 600 minus a count read for level i+1, and
        // both need at least six entries.
        Integer integer = 600;
        List<Integer> list2 = CollectionsKt.mutableListOf(new Integer[]{integer, integer, integer, integer, integer, integer});
        boolean bl3 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type3 = new TypeToken<List<Integer>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type3, "object : TypeToken<T>() {}.type");
        booksRemainingWords = new GsonPref(type3, list2, "GAmynvFaBCfa", bl3).provideDelegate(INSTANCE, delegates[11]);

        lastLearnedWordUniqueID = INSTANCE.intPref(-1, "r4UYQyzZoLB5", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[12]);
        shouldShowReadingEditDialog = INSTANCE.booleanPref(true, "2gNp8Vmd8BPp", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[13]);
        shouldShowAppIntro = INSTANCE.booleanPref(true, "w67m883ca7", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[14]);
        shouldShowMainShowCase = INSTANCE.booleanPref(true, "2hdwhrhp2s", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[15]);
        shouldShowUnitShowCase = INSTANCE.booleanPref(true, "c6l66errcn", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[16]);
        shouldShowWordShowCase = INSTANCE.booleanPref(true, "1z7sossor2", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[17]);
        shouldShowWordEvaluationShowCase = INSTANCE.booleanPref(true, "skjc73g1zs", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[18]);
        userAcceptedTerms = INSTANCE.booleanPref(false, "5269vlm18t", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[19]);
        shouldShowDatabaseUpdateDialog = INSTANCE.booleanPref(true, "od9chor08d", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[20]);
        shouldShowTutorials = INSTANCE.booleanPref(true, "6k6rprfzno", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[21]);
        // Tutorial state starts inactive at stage -1; onFirstRun clears the active flag again.
        isTutorialActive = INSTANCE.booleanPref(false, "856ycjcg9u", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[22]);
        tutorialsStage = INSTANCE.intPref(-1, "jyb7hrxmlw", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[23]);

        // The default map has empty lists under keys 0, 1 and 2. The TypeToken restores Integer
        // keys and Integer list items when the JSON is read back.
        Map preferencesNewItemsMap = INSTANCE.createNewItemsMap();
        boolean bl4 = INSTANCE.getCommitAllPropertiesByDefault();
        Type type4 = new TypeToken<Map<Integer, List<Integer>>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type4, "object : TypeToken<T>() {}.type");
        preferencesNewItems = new GsonPref(type4, preferencesNewItemsMap,"9b8b7uhb4m", bl4).provideDelegate(INSTANCE, delegates[24]);
        // Together with userIsRatedBefore this feeds hasPendingUserActions: a rating prompt counts
        // as pending only while this is true and the other is false.
        shouldUserRateTheApp = INSTANCE.booleanPref(false, "y8vbvmsuoj", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[25]);
        userIsRatedBefore = INSTANCE.booleanPref(false, "qh4o8prbpe", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE,
                delegates[26]);
        flashcardsSortType = INSTANCE.intPref(0, "xbcer2u8xy", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[27]);
        lastReviewSection = INSTANCE.intPref(0, "7nmxk0hw5f", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[28]);
        lastLearnClickedItem = INSTANCE.intPref(0, "t2e34tvh6i", INSTANCE.getCommitAllPropertiesByDefault()).provideDelegate(INSTANCE, delegates[29]);
    }

    /**
     * Private so that INSTANCE stays the only model bound to the delegates.
     */
    private AppPreferences() {
        super();
    }

    /**
     * First-launch setup. It stamps the install time only if none is stored and recomputes the
     * remaining-word counts for all six levels. It also fills a blank storage path with the
     * default from BackupUris. runStartupSequence calls it before setting the first-setup flag.
     */
    private final void initializeAppLaunch() {
        boolean bl = this.getAppInstallDate() == 0L;
        if (bl) {
            this.setAppInstallDate(new Date().getTime());
        }
        this.refreshRemainingWords();

        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        if (StringsKt.isBlank(instance.getAppStoragePath())) {
            instance.setAppStoragePath(BackupUris.INSTANCE.getDefaultStoragePath(this.getContext()));
        }
    }

    /**
     * Default-argument bridge: when bit 0 of startFlags is set the caller omitted the lambda, so
     * it is replaced by null before delegating; endFlags is not read. Example: startFlags 1 calls
     * runStartupSequence(null), while startFlags 0 passes the lambda through.
     */
    public static void runStartupSequenceDefault(AppPreferences instance, Function0 lambda, int startFlags, Object endFlags) {
        if ((startFlags & 0x1) != 0) {
            lambda = null;
        }

        instance.runStartupSequence(lambda);
    }

    /**
     * Raises the changelog version to oldAppVersion but never lowers it. Example: changelog 30 and
     * old version 120 gives 120, while changelog 125 stays 125.
     */
    private final void updateChangeLogVersion() {
        if (this.getChangeLogVersion() < this.getOldAppVersion()) {
            this.setChangeLogVersion(this.getOldAppVersion());
        }
    }

    /**
     * Runs VersionFixAction under its own key; because that action returns true, the key is stored
     * and later calls skip it.
     */
    private final void runVersionFixOnce() {
        this.runOnce("18y6ZnTIrg", VersionFixAction.INSTANCE);
    }

    /**
     * A fresh mutable map, so each default holds its own empty lists that addNewItem can append
     * to.
     */
    private final Map createNewItemsMap() {
        return MapsKt.mutableMapOf(TuplesKt.to(0, new ArrayList<>()),
                TuplesKt.to(1, new ArrayList<>()),
                TuplesKt.to(2, new ArrayList<>()));
    }

    /**
     * Records the timestamp of a replayed preference change in the non-backup store;
     * restorePreference checks this list to skip changes already applied. The stored list is
     * copied first, and the new list is written back.
     */
    private final void addTimestamp(long time) {
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        List list = CollectionsKt.toMutableList(instance.getSupportTicketMessagePrefChanges());
        list.add(time);

        instance.setSupportTicketMessagePrefChanges(list);
    }

    /**
     * Writes one value straight to this model's SharedPreferences, choosing the typed put from the
     * runtime class. apply() saves asynchronously. A value of any other type, including null, is
     * ignored without error.
     */
    private final void putPreferenceValue(String key, Object v) {
        if (v instanceof String) {
            SharedPreferences p = this.getPreferences();
            p.edit().putString(key, (String) v).apply();
        } else if (v instanceof Boolean) {
            SharedPreferences p = this.getPreferences();
            p.edit().putBoolean(key, (Boolean) v).apply();
        } else if (v instanceof Integer) {
            SharedPreferences p = this.getPreferences();
            p.edit().putInt(key, ((Number) v).intValue()).apply();
        } else if (v instanceof Long) {
            SharedPreferences p = this.getPreferences();
            p.edit().putLong(key, ((Number) v).longValue()).apply();
        }
    }

    /**
     * Counts calls per key under key + "_Count", starting at 1 when no count is stored, and runs
     * the block once that count reaches the threshold. Once the block returns true, the key itself
     * is stored as true and later calls return false without counting. Example with count 3: the
     * first call reads 1 and stores 2, the second stores 3, and the third reads 3 and runs the
     * block. Returns true on every call that ran the block, whatever the block returned.
     */
    public final boolean runWhenCountReached(String key, int count, Function0 lambda) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lambda, "block");
        boolean bl = this.getPreferences().getBoolean(key, false);

        if (!bl) {
            int n = 1;
            SharedPreferences prefs = this.getPreferences();
            String mcKey = key + "_Count";
            int mc = prefs.getInt(mcKey, n);

            // The counter is not incremented once the threshold is reached, so each later call
            // runs the block again until it returns true.
            if (mc >= count) {
                bl = (Boolean)lambda.invoke();
                String string3 = key;

                if (bl) {
                    boolean bl2 = true;
                    SharedPreferences prefs2 = this.getPreferences();
                    prefs2.edit().putBoolean(string3, bl2).apply();
                }

                return true;
            } else {
                int i = mc + 1;
                SharedPreferences prefs3 = this.getPreferences();
                prefs3.edit().putInt(mcKey, i).apply();
            }
        }

        return false;
    }

    /**
     * Resets the analytics JSON to the same empty string the setting defaults to.
     */
    public final void clearUserAnalytics() {
        this.setUserAnalyticsJson("");
    }

    /**
     * Runs the block unless the boolean stored under key is already true. The key is written only
     * when the block returns true, so a block that returns false runs again next time. Returns
     * true whenever the block ran and false when it was skipped.
     */
    public final boolean runOnce(String key, Function0 lambda) {
        SharedPreferences prefs;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lambda, "block");
        boolean bl = this.getPreferences().getBoolean(key, false);

        if (!bl) {
            bl = (Boolean)lambda.invoke();

            if (bl) {
                boolean bl2 = true;
                prefs = this.getPreferences();
                prefs.edit().putBoolean(key, bl2).apply();
            }

            return true;
        }

        return false;
    }

    /**
     * All four flags default to true, so this leaves them opposite to a fresh install's values.
     */
    public final void resetShowCases() {
        this.setShouldShowMainShowCase(false);
        this.setShouldShowUnitShowCase(false);
        this.setShouldShowWordShowCase(false);
        this.setShouldShowWordEvaluationShowCase(false);
    }

    /**
     * Order matters here. The stored version is upgraded first, so updateChangeLogVersion, run
     * last, sees the final oldAppVersion. First-launch setup and the optional callback run only
     * while the non-backup flag is unset, and the flag is set only after both finish, so a failure
     * in between makes them run again on the next start. Any exception is logged and the remaining
     * steps of this call are skipped.
     */
    public final void runStartupSequence(Function0 lambda) {
        try {
            AppPreferences instance1 = AppPreferences.INSTANCE;
            instance1.upgradeStoredVersion();

            boolean bl = AppPreferencesNonBackup.instance.isFirstPreferencesSetupDone();

            if (!bl) {
                instance1.initializeAppLaunch();

                boolean bl3 = true;
                if (lambda != null) {
                    lambda.invoke();
                }

                AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
                instance2.setFirstPreferencesSetupDone(bl3);
            }

            instance1.updateChangeLogVersion();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }

    }

    /**
     * Each setter writes through the delegate in the slot matching its setting; the slot numbers
     * must stay in line with the delegates array.
     */
    public final void setAppInstallDate(long p) {

        appInstallDate.setValue(this, delegates[7],p );
    }

    public final void placeholder() {}

    public final void setAppLaunchTimes(int n) {
        this.appLaunchTimes.setValue(this, delegates[8], n);
    }

    /**
     * Reads from the list decrypted by getSearchHistory, not from searchHistoryList. Returns null
     * when the index is at or past the end; a negative index reaches get unchecked and throws.
     */
    public final String getSearchHistoryItem(int i) {
        List<String> list = this.getSearchHistory();
        String string2 = null;
        if (list.size() > i) {
            string2 = list.get(i);
        }
        return string2;
    }

    public final void setAppLocale(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.appLocale.setValue(this, delegates[6], str);
    }

    public final void setAppRateOptOut(boolean b) {
        this.appRateOptOut.setValue(this, delegates[9], b);
    }

    public final void setAppVersionCode(int i) {

        this.appVersionCode.setValue(this, delegates[1], i);
    }

    public final void setAppVersionCodeZeroDefault(int i) {

        this.appVersionCodeZeroDefault.setValue(this, delegates[2], i);
    }

    public final void setBooksRemainingWords(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.booksRemainingWords.setValue(this, delegates[11], list);
    }

    public final void setChangeLogVersion(int n) {
        this.changeLogVersion.setValue(this, delegates[10], n);
    }

    public final void setFlashcardsSortType(int i) {

        this.flashcardsSortType.setValue(this, delegates[27], i);
    }

    public final void setLastLearnClickedItem(int i) {

        this.lastLearnClickedItem.setValue(this, delegates[29], i);
    }

    public final void setLastLearnedWordUniqueID(int i) {

        this.lastLearnedWordUniqueID.setValue(this, delegates[12], i);
    }

    public final void setMarketTransactions(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");

        this.marketTransactions.setValue(this, delegates[4], list);
    }

    public final void setOldAppVersion(int i) {

        this.oldAppVersion.setValue(this, delegates[0], i);
    }

    public final void setPreferencesNewItems(Map map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.preferencesNewItems.setValue(this, delegates[24], map);
    }

    public final void setSearchHistoryList(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");

        this.searchHistoryList.setValue(this, delegates[3], list);
    }

    public final void setShouldShowAppIntro(boolean b) {

        this.shouldShowAppIntro.setValue(this, delegates[14], b);
    }

    public final void setShouldShowDatabaseUpdateDialog(boolean b) {

        this.shouldShowDatabaseUpdateDialog.setValue(this, delegates[20], b);
    }

    public final void setShouldShowMainShowCase(boolean b) {

        this.shouldShowMainShowCase.setValue(this, delegates[15], b);
    }

    public final void setShouldShowReadingEditDialog(boolean b) {

        this.shouldShowReadingEditDialog.setValue(this, delegates[13], b);
    }

    public final void setShouldShowTutorials(boolean b) {

        this.shouldShowTutorials.setValue(this, delegates[21], b);
    }

    public final void setShouldShowUnitShowCase(boolean b) {

        this.shouldShowUnitShowCase.setValue(this, delegates[16], b);
    }

    public final void setShouldShowWordEvaluationShowCase(boolean b) {

        this.shouldShowWordEvaluationShowCase.setValue(this, delegates[18], b);
    }

    public final void setShouldShowWordShowCase(boolean b) {

        this.shouldShowWordShowCase.setValue(this, delegates[17], b);
    }

    /**
     * Getters unbox the delegate's stored value; numeric ones go through Number, so the cast does
     * not depend on the exact boxed type.
     */
    public final long getAppInstallDate() {

       return ((Number) this.appInstallDate.getValue(this, delegates[7])).longValue();
    }

    public final int getAppLaunchTimes() {

       return ((Number) this.appLaunchTimes.getValue(this, delegates[8])).intValue();
    }

    public final String getAppLocale() {

       return (String) this.appLocale.getValue(this, delegates[6]);
    }

    public final boolean getAppRateOptOut() {

       return (Boolean) this.appRateOptOut.getValue(this, delegates[9]);
    }

    public final int getAppVersionCode() {

       return ((Number) this.appVersionCode.getValue(this, delegates[1])).intValue();
    }

    public final int getAppVersionCodeZeroDefault() {

       return ((Number) this.appVersionCodeZeroDefault.getValue(this, delegates[2])).intValue();
    }

    public final List getBooksRemainingWords() {

       return (List) this.booksRemainingWords.getValue(this, delegates[11]);
    }

    public final int getChangeLogVersion() {

       return ((Number) this.changeLogVersion.getValue(this, delegates[10])).intValue();
    }

    public final int getFlashcardsSortType() {

       return ((Number) this.flashcardsSortType.getValue(this, delegates[27])).intValue();
    }

    public final int getLastLearnedWordUniqueID() {

       return ((Number) this.lastLearnedWordUniqueID.getValue(this, delegates[12])).intValue();
    }

    public final List getMarketTransactions2() {

       return (List) this.marketTransactions.getValue(this, delegates[4]);
    }

    public final int getOldAppVersion() {

       return ((Number) this.oldAppVersion.getValue(this, delegates[0])).intValue();
    }

    public final Map getPreferencesNewItems() {

       return (Map) this.preferencesNewItems.getValue(this, delegates[24]);
    }

    public final List getSearchHistoryList() {

       return (List) this.searchHistoryList.getValue(this, delegates[3]);
    }

    public final boolean getShouldShowAppIntro() {

       return (Boolean) this.shouldShowAppIntro.getValue(this, delegates[14]);
    }

    public final boolean getShouldShowDatabaseUpdateDialog() {

       return (Boolean) this.shouldShowDatabaseUpdateDialog.getValue(this, delegates[20]);
    }

    public final boolean getShouldShowMainShowCase() {

       return (Boolean) this.shouldShowMainShowCase.getValue(this, delegates[15]);
    }

    public final boolean getShouldShowReadingEditDialog() {

       return (Boolean) this.shouldShowReadingEditDialog.getValue(this, delegates[13]);
    }

    public final boolean getShouldShowTutorials() {

       return (Boolean) this.shouldShowTutorials.getValue(this, delegates[21]);
    }

    public final boolean getShouldShowUnitShowCase() {

       return (Boolean) this.shouldShowUnitShowCase.getValue(this, delegates[16]);
    }

    public final boolean getShouldShowWordEvaluationShowCase() {

       return (Boolean) this.shouldShowWordEvaluationShowCase.getValue(this, delegates[18]);
    }

    public final boolean getShouldShowWordShowCase() {

       return (Boolean) this.shouldShowWordShowCase.getValue(this, delegates[17]);
    }

    public final String getUserAnalyticsJson() {

       return (String) this.userAnalyticsJson.getValue(this, delegates[5]);
    }

    /**
     * Takes a 1-based level and compares the installed database version with the server version at
     * index level - 1; true means the installed one is older. Example: level 2 reads index 1, and
     * server 5 with installed 3 gives true. Values are read as Number, so the lists may hold
     * Integer or Double entries, such as those a raw Gson List parse yields.
     */
    public final boolean isLevelIncomplete(int n) {

        boolean bl = false;
        int n2 = n + -1;

        AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;
        int server = ((Number)instance1.getDatabaseServerVersions().get(n2)).intValue();

        AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
        int user = ((Number)instance2.getDatabaseInstalledVersions().get(n2)).intValue();

        if (user < server) {
            bl = true;
        }

        return bl;
    }

    public final boolean isTutorialActive() {

        return (Boolean) this.isTutorialActive.getValue(this, delegates[22]);
    }

    public final int getTutorialsStage() {

        return ((Number) this.tutorialsStage.getValue(this, delegates[23])).intValue();
    }

    public final void setIsTutorialActive(boolean b) {
        this.isTutorialActive.setValue(this, delegates[22], b);
    }

    public final void setTutorialsStage(int i) {

        this.tutorialsStage.setValue(this, delegates[23], i);
    }

    /**
     * Each time window compares a stored millisecond time plus a fixed span against now, strictly;
     * 300000 ms is five minutes. Example: last sent at 1,000,000 and now 1,300,000 gives false,
     * and one millisecond later gives true. A stored 0 makes the check true for any current clock.
     */
    public final boolean isUploadDue() {
        Date date = new Date();
        long time1 = date.getTime();
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        return instance.getLastTicketMessageSentTime() + 300000 < time1;
    }

    /**
     * Same test with an 1800000 ms (30 minute) span after the last ticket submit time.
     */
    public final boolean isHalfHourDue() {
        Date date = new Date();
        long time1 = date.getTime();
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        return instance.getLastTicketSubmitTime() + 1800000 < time1;
    }

    /**
     * Five-minute window after the last reset-password time.
     */
    public final boolean isSyncDue() {
        Date date = new Date();
        long time1 = date.getTime();
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        return instance.getLastResetPasswordTime() + 300000 < time1;
    }

    /**
     * A 120000 ms (two minute) window after the last verify-email time.
     */
    public final boolean isTwoMinutePeriodOver() {
        Date date = new Date();
        long time1 = date.getTime();
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        return instance.getLastVerifyEmailTime() + 120000 < time1;
    }

    public final boolean getShouldUserRateTheApp() {

        return (Boolean) this.shouldUserRateTheApp.getValue(this, delegates[25]);
    }

    public final void setShouldUserRateTheApp(boolean b) {
        this.shouldUserRateTheApp.setValue(this, delegates[25], b);
    }

    public final boolean getUserIsRatedBefore() {

        return (Boolean) this.userIsRatedBefore.getValue(this, delegates[26]);
    }

    public final void setUserIsRatedBefore(boolean b) {

        this.userIsRatedBefore.setValue(this, delegates[26], b);
    }

    public final void setUserAnalyticsJson(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userAnalyticsJson.setValue(this, delegates[5], str);
    }

    public final void setUserAcceptedTerms(boolean b) {

        this.userAcceptedTerms.setValue(this, delegates[19], b);
    }

    public final int getLastLearnClickedItem() {

        return ((Number) this.lastLearnClickedItem.getValue(this, delegates[29])).intValue();
    }

    /**
     * Names the SharedPreferences file Kotpref uses for every delegate in this model; values
     * stored under another name are not read from here.
     */
    @Override
    public String getKotprefName() {
        return "com.dordario.ev_preferences";
    }


    /**
     * Copies the server version at index n into the installed versions list, marking that entry as
     * up to date. Unlike isLevelIncomplete, n is used directly as a 0-based index. The list is
     * copied before the change, so the setter receives a new list.
     */
    public final void resetWordCounter(int n) {
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        int i = ((Number)instance.getDatabaseServerVersions().get(n)).intValue();
        AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;

        List list = CollectionsKt.toMutableList(instance1.getDatabaseInstalledVersions());
        list.set(n, i);

        AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
        instance2.setDatabaseInstalledVersions(list);
    }

    /**
     * Keeps one JSON string per event name inside the analytics map. An event whose name is
     * already stored is decoded with the type EventTypes.Companion gives for that name, merged
     * with the new event and re-encoded. An unknown type leaves the old string, and a failed
     * decode stores an empty string. A first event is encoded on its own. The whole map is then
     * written back as JSON; any failure is logged, and the stored analytics stay unchanged.
     */
    public final void saveEvent(EventTypes event) {
        Intrinsics.checkNotNullParameter(event, "event");

        try {
            AppPreferences instance = AppPreferences.INSTANCE;

            Map jsonMap = instance.getNewItemsMap();
            // If the stored text parses to null, a new ordered map is started.
            if (jsonMap == null) {
                jsonMap = new LinkedHashMap<>();
            }
            String json = (String) jsonMap.get(event.getName());

            if (json != null) {
                // Merge the new event into the one stored under the same name.
                Type type = EventTypes.Companion.typeFor(event.getName());
                if (type != null) {
                    EventTypes stored = (EventTypes) AppUtils.fromJson(json, type);
                    if (stored != null) {
                        stored.merge(event);
                    }
                    if (stored != null) {
                        json = AppUtils.toJson2(stored);
                        if (json == null) {
                            json = "";
                        }
                    } else {
                        json = "";
                    }
                }
            } else {
                event.merge(event);
                json = AppUtils.toJson2(event);
            }
            jsonMap.put(event.getName(), json);

            instance.setUserAnalyticsJson(AppUtils.toJson2(jsonMap));
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    /**
     * Returns the list decryptList gives for 2 from the non-backup store.
     */
    public final List getStoredWords() {
        return AppPreferencesNonBackup.instance.decryptList(2);
    }

    /**
     * XOR with true negates contains, so this is true when the hash is not in the stored list.
     */
    public final boolean isMessageNotSeen(String msgHash) {
        Intrinsics.checkNotNullParameter(msgHash, "messageHash");
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
        return instance.getErrorLogCount().contains(msgHash) ^ true;
    }

    /**
     * Adds the id only if it is absent, so the list holds no duplicates. The list read from the
     * store is changed in place and then written back.
     */
    public final void addUnreadTicketId(int id) {
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        List list = instance.getUnreadTicketsIdsList();
        if (!list.contains(id)) {
            list.add(Integer.valueOf(id));
        }

        AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;
        instance1.setUnreadTicketsIdsList(list);
    }

    public final void removeUnreadTicketId(int id) {

        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
        List list = instance.getUnreadTicketsIdsList();

        // Integer.valueOf makes this List.remove(Object), which removes the id by value; passing
        // the int would call remove(int) and remove by position. An absent id leaves the list
        // unchanged.
        list.remove(Integer.valueOf(id));
        instance.setUnreadTicketsIdsList(list);
    }

    /**
     * Clears the tutorial flag, then runs the one-time version fix; context is checked for null
     * but not otherwise used.
     */
    public final void onFirstRun(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.setIsTutorialActive(false);
        this.runVersionFixOnce();
    }

    /**
     * True if any of four things waits for the user: new items in any event list, a valid billing
     * offer, at least one unread ticket, or a rating prompt not yet answered. The checks
     * short-circuit in this order, so later stores are not read once one is true.
     */
    public final boolean hasPendingUserActions() {

        return this.hasAnyNewItems()
                || AppSecurePreferences.instance.isBillingOfferValid()
                || AppPreferencesNonBackup.instance.getUnreadTicketsIdsList().isEmpty() ^ true
                || (boolean)(this.getShouldUserRateTheApp() && !this.getUserIsRatedBefore());
    }

    /**
     * Null URL fields leave the stored encrypted values in place, while the server address version
     * is always overwritten.
     */
    public final void applyServerUrls(ServerUrlsResponseModel model) {
        Intrinsics.checkNotNullParameter(model, "serverUrlsResponseModel");

        String string;
        if ((string = model.getApiServerUrls()) != null) {
            AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
            instance.setApiServerUrlsEncrypted(string);
        }

        if ((string = model.getDownloadServerUrls()) != null) {
            AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
            instance.setDownloadServerUrlsEncrypted(string);
        }

        AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;
        instance1.setServerAddressVersion(model.getServerAddressVersion());
    }

    /**
     * Appends id to the list for event, creating the list when the event key is missing, and skips
     * ids already present. The map comes from the Gson-backed setting and is written back whole.
     * Example: {1:[2]} with addNewItem(1, 5) becomes {1:[2,5]}, and calling it again changes
     * nothing.
     */
    public final void addNewItem(int event, int id) {

        Map newItems = this.getPreferencesNewItems();

        List list = (List)newItems.get(event);
        if (list == null) {
            list = new ArrayList<>();
            newItems.put(event, list);
        }

        if (!list.contains(id)) {
            list.add(Integer.valueOf(id));
        }

        newItems.put(event, list);
        this.setPreferencesNewItems(newItems);
    }

    /**
     * True as soon as any event list is non-empty; an empty map, or one whose lists are all empty,
     * gives false.
     */
    public final boolean hasAnyNewItems() {
        Set<Map.Entry> entries = this.getPreferencesNewItems().entrySet();

        boolean bl = false;
        for (Map.Entry entry : entries) {
            if (!((Collection) entry.getValue()).isEmpty()) {
                bl = true;
                break;
            }
        }

        return bl;
    }

    public final boolean isEnglishLocale() {
        return Intrinsics.areEqual(this.getAppLocale(), "en");
    }

    /**
     * True when the locally stored help content version is below the one the server last reported.
     */
    public final boolean hasNewerVersion() {
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
        return instance.getHelpContentVersion() < instance.getHelpContentServerVersion();
    }

    /**
     * Checks levels 1 to 6 in order through isLevelIncomplete and stops at the first incomplete
     * one. Because isLevelIncomplete reads index level - 1, a version list shorter than six
     * entries throws once the loop passes its end.
     */
    public final boolean hasAnyDueReview() {
        boolean bl = false;
        int level = 0;
        while (level < 6) {
            AppPreferences instance = AppPreferences.INSTANCE;


            if (!instance.isLevelIncomplete(level + 1)) {
                ++level;
                continue;
            }
            bl = true;
            break;
        }

        return bl;
    }

    /**
     * Appends each hash not already stored, keeping order and skipping duplicates, then saves the
     * list; isMessageNotSeen reads the same list.
     */
    public final void addMessageHashes(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "messageHashList");
        AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;

        List list2 = instance1.getErrorLogCount();
        for (Object obj : list) {
            if (!list2.contains(obj)) {
                list2.add(obj);
            }
        }

        AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
        instance2.setErrorLogCount(list2);
    }

    /**
     * Recomputes all six slots as 600 minus the count getDbIntValue returns for levels 1 to 6.
     * Example: a count of 150 for level 3 sets slot 2 to 450. The stored list must hold at least
     * six entries, because set does not grow it.
     */
    public final void refreshRemainingWords() {
        List<Integer> remainingWordsList = getBooksRemainingWords();
        for (int i = 0; i < 6; i++) {
            remainingWordsList.set(i, 600 - ContextExtensionsKt.getDbIntValue(AppPreferences.INSTANCE.getContext(), i + 1));
        }
        setBooksRemainingWords(remainingWordsList);
    }

    /**
     * Same calculation for one 1-based level: level 4 updates slot 3.
     */
    public final void updateRemainingWords(int level) {
        List remainingList = getBooksRemainingWords();
        remainingList.set(level - 1, 600 - ContextExtensionsKt.getDbIntValue(this.getContext(), level));
        setBooksRemainingWords(remainingList);
    }

    /**
     * Applies a remote preference change once per timestamp and skips any time already recorded by
     * addTimestamp. The title is the key, and the action is a URI whose scheme names the value
     * type. The type field chooses between the non-backup store and this model's file. Example:
     * action "Int:5" stores Integer 5 under the title. Parse errors are caught and logged before
     * the timestamp is recorded, so the same change is tried again on a later call.
     */
    public final void restorePreference(NotificationEntry dataModel) {
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        try {
            AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

            boolean preferenceMadeBefore = instance.getSupportTicketMessagePrefChanges().contains(dataModel.getTime());
            if (!preferenceMadeBefore) {
                URI vUri = URI.create(dataModel.getAction());
                String key = dataModel.getTitle();

                // The URI scheme names the value type (Int, Long or Boolean); any other value stays a string.
                String scheme = vUri.getScheme();
                Object value = vUri.getSchemeSpecificPart().toString();

                if (scheme != null) {
                    // hashCode narrows the scheme first and equals confirms it, so only the exact
                    // names Int, Long and Boolean convert, and any other scheme keeps the string.
                    // parseInt and parseLong throw on bad text, while parseBoolean gives false for
                    // anything but "true" ignoring case.
                    int hash = scheme.hashCode();
                    if (hash != 73679) {
                        if (hash != 2374300) {
                            if(hash == 1729365000 && scheme.equals("Boolean")) {
                                value = Boolean.parseBoolean(vUri.getSchemeSpecificPart());
                            }
                        } else if (scheme.equals("Long")) {
                            value = Long.parseLong(vUri.getSchemeSpecificPart());
                        }
                    } else if (scheme.equals("Int")) {
                        value = Integer.parseInt(vUri.getSchemeSpecificPart());
                    }
                }

                if (Intrinsics.areEqual(dataModel.getType(), "preferenceNonBackUp")) {
                    instance.savePreference(key, value);
                } else {
                    AppPreferences.INSTANCE.putPreferenceValue(key, value);
                }

                AppPreferences.INSTANCE.addTimestamp(dataModel.getTime());
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    /**
     * Does nothing during maintenance. Otherwise it stores the app-version flags only when
     * checkAppVersion is set, then the help, server, login and purchase settings and the per-book
     * server versions. After that it calls the model's apply and save steps in the order shown.
     */
    public final void applyServerResponse(VersionsResponse model, boolean checkAppVersion) {
        Intrinsics.checkNotNullParameter(model, "response");
        if (!model.isMaintenance()) {
            if (checkAppVersion) {
                // Status 1 marks a newer app version as available; any other status clears the
                // flag.
                boolean bl = model.getAppVersionStatus() == 1;

                AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
                instance2.setNewAppVersionAvailable(bl);

                instance2.setShouldUpdateAppToContinue(model.isAppForce());
            }

            AppPreferencesNonBackup instance2 = AppPreferencesNonBackup.instance;
            instance2.setHelpContentServerVersion(model.getHelpStatus());

            String bookVersionDefaultItems = model.getBookIdsJson();

            // Parsed as a raw List, so Gson yields its default element types; a null result, such
            // as for a null string, falls back to PlaceholderDefaults.
            List bookVersionsServer = (List) AppUtils.getGson().fromJson(bookVersionDefaultItems, List.class);
            if (bookVersionsServer == null) {
                bookVersionsServer = PlaceholderDefaults.instance.getDefaultItems();
            }

            AppPreferencesNonBackup instance1 = AppPreferencesNonBackup.instance;
            instance1.setDatabaseServerVersions(bookVersionsServer);

            instance2.setHelpUrl(model.getHelpUrl());
            instance2.setServerAddressVersion(model.getServerStatus());
            instance2.setFaceBookLoginEnabled(model.isFacebookLogin());
            instance2.setPurchaseWithoutVerifyEnabled(model.isOptionalVerify());

            model.applyEventLogged();
            model.applyShouldRate();
            model.saveUpdateMessage();
            model.saveServerMessage();
            model.saveOfferData();
            model.savePriceData();
            model.saveClosedCrashes();
            model.markTicketsRead();

            AppPreferences instance3 = AppPreferences.INSTANCE;

            model.savePurchases(instance3.getContext());
            model.saveAdsData();
            model.saveTranslations();
        }
    }

    /**
     * Parses the analytics JSON into an untyped Map. saveEvent treats its values as the per-event
     * JSON strings and handles a null result.
     */
    public final Map getNewItemsMap() {
        String json = this.getUserAnalyticsJson();

        Map map = (Map) AppUtils.getGson().fromJson(json, Map.class);
        return map;
    }

    /**
     * Runs while the zero-default view of the shared version key is 113 or less, which includes a
     * key never written. It copies the 120-default view into oldAppVersion and then stores 120.
     * Example: a fresh install reads 0, so oldAppVersion becomes 120, while a stored 110 makes
     * oldAppVersion 110. Once 120 is stored, later calls skip the branch.
     */
    public final void upgradeStoredVersion() {
        if (this.getAppVersionCodeZeroDefault() <= 113) {
            this.setOldAppVersion(this.getAppVersionCode());
            this.setAppVersionCode(120);
            this.setAppVersionCodeZeroDefault(120);
        }
    }

    /**
     * Sums the list sizes across events: {0:[4,7],1:[],2:[9]} gives 3.
     */
    public final int getNewItemsCount() {
        Set<Map.Entry> newItems = this.getPreferencesNewItems().entrySet();

        int c = 0;
        for (Map.Entry entry : newItems) {
            List list = (List)entry.getValue();
            c += list.size();
        }

        return c;
    }

    /**
     * Appends to a mutable copy only the transactions not already present by equals; the copy is
     * needed because the stored default may be an immutable empty list.
     */
    public final void addMarketTransactions(List marketTransactions) {
        Intrinsics.checkNotNullParameter(marketTransactions, "list");
        List list2 = CollectionsKt.toMutableList(getMarketTransactions2());


        for (Object any : (Iterable)marketTransactions){
            if (!list2.contains(any)) {
                list2.add(any);
            }
        }

        this.setMarketTransactions(list2);
    }

    /**
     * True once at least one day, as DateUtils.daysBetween measures it, has passed since the last
     * user update time; a stored 0 counts from the epoch.
     */
    public final boolean isDayElapsed() {
        Date date1 = new Date(AppPreferencesNonBackup.instance.getLastUserUpdateTime());
        Date date2 = new Date();
        double count = DateUtils.daysBetween(date1, date2);

        return count >= 1.0;
    }

    /**
     * Moves text to the end after removing its first earlier copy, so the most recent search is
     * last. Example: [a, b, c] with a gives [b, c, a], and a new text is simply appended.
     */
    public final void moveToRecentSearch(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        List list = getSearchHistoryList();
        list.remove(text);
        list.add(text);
        setSearchHistoryList(list);
    }

    /**
     * True only when the given row total is strictly greater than the stored server address
     * version.
     */
    public final boolean isGreaterThanStoredCount(int totalRows) {

        return totalRows > AppPreferencesNonBackup.instance.getServerAddressVersion();
    }

    /**
     * Decrypts list 0 from the non-backup store; getSearchHistoryItem reads from here.
     */
    public final List getSearchHistory() {
        AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;

        return instance.decryptList(0);
    }

    /**
     * Removes id from the event's list by value (Integer.valueOf picks remove(Object)), then
     * writes the map back even when the event had no list. Errors are logged, not thrown.
     */
    public final void removeFromNewItems(int event, int id) {
        try {
            AppPreferences instance = AppPreferences.INSTANCE;
            Map newItems = instance.getPreferencesNewItems();

            List<?> list = (List)newItems.get(event);
            if (list != null) {
                list.remove(Integer.valueOf(id));
                newItems.put(event, list);
            }

            instance.setPreferencesNewItems(newItems);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }
}
