/*
 * Runs the ticket, config, device and upload calls of NetworkService. Each request method builds a
 * parameter map, mostly encrypted by AppUtils.encryptJson and sent as "d". It subscribes with
 * handlers on the main-thread scheduler and files the Disposable under a key from
 * AppUtils.getMillisOfDayNow() in disposables, with a fixed type code in requestTypes. Handlers
 * pass the result to a Function1 callback and release the key. On failure they call canRetry with
 * the next attempt index, which points apiService at another stored base URL before the method
 * calls itself again. cancelRequests stops requests by type code or all at once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.network.NetworkService;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSecurePreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * factory.getInstance() returns the shared client, creating it together with the shared default
 * service on first use.
 */
public final class TicketApiClient {
    /**
     * Default service built from ServiceFactory.defaultInstance(); getService uses it whenever
     * apiService is null.
     */
    private static NetworkService sharedService;
    private static TicketApiClient sharedInstance;
    public static final Instances factory = new Instances(null);
    /**
     * Per-client service for the base URL chosen by the last canRetry call; null means the shared
     * default service is used.
     */
    private NetworkService apiService;
    /**
     * Request key to type code (1001 to 1013). LinkedHashMap keeps start order, so cancelRequests
     * walks the keys in the order the requests began.
     */
    private Map requestTypes = new LinkedHashMap();
    /**
     * Request key to the Disposable of its subscription; entries leave one by one through
     * cancelRequest.
     */
    private Map disposables = new LinkedHashMap();

    /**
     * Fills in the default argument: bit 1 of mask sets retryCount to 0 before delegating, so mask
     * 1 with retryCount 7 polls with 0.
     */
    public static int pollStatus(TicketApiClient client, int retryCount, Function1 callback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            retryCount = 0;
        }
        return client.pollStatus(retryCount, callback);
    }

    /**
     * Every handler in this class receives its result on the scheduler returned by AndroidSchedulers.mainThread().
     */
    private final Observable observeOnMain(Observable observable) {
        Observable observeOn = observable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    /**
     * Bit 4 of mask defaults retryCount to 1 before delegating.
     */
    public static int fetchTicket(TicketApiClient client, String installationId, String ticketId, int retryCount, Function1 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            retryCount = 1;
        }
        return client.fetchTicket(installationId, ticketId, retryCount, callback);
    }

    /**
     * Bit 2 of mask defaults retryCount to 1, so a caller that omits it starts at attempt 1, not
     * 0.
     */
    public static int fetchTickets(TicketApiClient client, String installationId, int retryCount, Function1 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            retryCount = 1;
        }
        return client.fetchTickets(installationId, retryCount, callback);
    }

    /**
     * Wraps an encrypted payload as the single field "d", the shape the encrypted calls send.
     */
    private HashMap wrapData(String data) {
        return MapsKt.hashMapOf(TuplesKt.to("d", data));
    }

    /**
     * Bit 8 of mask defaults retryCount to 1 before delegating.
     */
    public static int sendTicketMessage(TicketApiClient client, String installationId, String ticketId, SortMode message, int retryCount, Function1 callback, int mask, Object marker) {
        if ((mask & 8) != 0) {
            retryCount = 1;
        }
        return client.sendTicketMessage(installationId, ticketId, message, retryCount, callback);
    }

    /**
     * Bit 4 of mask defaults retryCount to 1 before delegating.
     */
    public static int createTicket(TicketApiClient client, TicketRequest userData, TicketRequestData ticketData, int retryCount, Function1 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            retryCount = 1;
        }
        return client.createTicket(userData, ticketData, retryCount, callback);
    }

    /**
     * Bit 16 of mask replaces extraData with a fresh empty HashMap, so the non-null check in
     * postEvent passes; retryCount gets no default here.
     */
    public static int postEvent(TicketApiClient client, int retryCount, String requestId, String data, int type, Map extraData, Function1 callback, int mask, Object marker) {
        if ((mask & 16) != 0) {
            extraData = new HashMap();
        }
        return client.postEvent(retryCount, requestId, data, type, extraData, callback);
    }

    /**
     * Not a pure query: through initApiService it also switches apiService to the base URL stored
     * for retryCount, or clears it, before the caller retries.
     */
    public static final boolean canRetry(TicketApiClient client, int retryCount) {
        return client.initApiService(retryCount);
    }

    /**
     * Static bridge the handler classes use to reach cancelRequest; releasing a key that is no
     * longer present does nothing.
     */
    public static final void releaseRequest(TicketApiClient client, int requestId) {
        client.cancelRequest(requestId);
    }

    public static final NetworkService getSharedService() {
        return sharedService;
    }

    public static final TicketApiClient getSharedInstance() {
        return sharedInstance;
    }

    public static final void setSharedService(NetworkService service) {
        sharedService = service;
    }

    public static final void setSharedInstance(TicketApiClient instance) {
        sharedInstance = instance;
    }

    /**
     * uid is added only for a logged-in user; device_id is always set, even to the empty string
     * that uploadDatabase passes.
     */
    private final void addCredentials(HashMap map, String deviceId) {
        AppSecurePreferences securePreferences = AppSecurePreferences.INSTANCE;
        if (securePreferences.isLoggedIn()) {
            map.put("uid", securePreferences.getUserInfo2().getUid());
        }
        map.put("device_id", deviceId);
    }

    /**
     * Reads the base URL stored at index retryCount in AppPreferences. If one is found, apiService
     * is rebuilt for it and true is returned. If not, apiService goes back to null, so getService
     * falls back to the shared service and the caller stops retrying.
     */
    private final boolean initApiService(int retryCount) {
        String baseUrl = AppPreferences.INSTANCE.getSearchHistoryItem(retryCount);
        if (baseUrl != null) {
            apiService = ServiceFactory.forBaseUrl(baseUrl).create(NetworkService.class);
            return true;
        }
        apiService = null;
        return false;
    }

    private final void cancelRequest(int requestId) {
        // Removing before disposing means a second release of the same key finds nothing and does
        // nothing.
        Disposable disposable = (Disposable) disposables.remove(Integer.valueOf(requestId));
        if (disposable != null) {
            disposable.dispose();
        }
        // The type entry is removed even when no disposable was found for the key.
        requestTypes.remove(Integer.valueOf(requestId));
    }

    /**
     * The retry base URL wins when set; otherwise the lazily created shared service is used.
     */
    private final NetworkService getService() {
        NetworkService service = this.apiService;
        return service == null ? Instances.getService(factory) : service;
    }

    /**
     * Returns the type code 1007, not the key, so cancelRequests(1007) stops every running poll at
     * once.
     */
    public final synchronized int pollStatus(int retryCount, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The key indexes both maps and is the value each handler below releases.
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        // NullableResponseMapper parses HelpContent with no id check, and the consumers run on the
        // main-thread scheduler.
        Disposable subscribe = observeOnMain(getService().ghc(0, 120)).map(NullableResponseMapper.INSTANCE).subscribe(new Consumer() {
            public final void handleStatus(HelpContent response) {
                // A null response starts a new poll at retryCount + 1 when canRetry finds another
                // base URL.
                if (response == null && TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.pollStatus(retryCount + 1, callback);
                }
                callback.invoke(response);
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleStatus((HelpContent) value);
            }
        }, new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // canRetry both tests and switches apiService, so the recursive pollStatus already
                // talks to the next base URL; it registers a new key while this one is released
                // below.
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.pollStatus(retryCount + 1, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        // Stored under the same key the handlers release through releaseRequest.
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1007));
        return 1007;
    }

    /**
     * Fetches server URLs under a fresh random id and stores them with
     * AppPreferences.applyServerUrls. There is no callback: failures only lead to retries while
     * canRetry finds a base URL, and then stop silently. Returns type code 1006.
     */
    public final synchronized int refreshSession(int retryCount) {
        String generateRandomId = AppUtils.generateRandomId();
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        // StatusMapper keeps only an answer echoing generateRandomId, which ties the answer to
        // this request.
        Disposable subscribe = observeOnMain(getService().gsa(generateRandomId, AppUtils.getSdkVersion())).map(new StatusMapper(generateRandomId)).subscribe(new Consumer() {
            public final void handleServerUrls(ServerUrlsResponseModel serverUrls) {
                if (serverUrls != null) {
                    AppPreferences.INSTANCE.applyServerUrls(serverUrls);
                } else if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.refreshSession(retryCount + 1);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleServerUrls((ServerUrlsResponseModel) value);
            }
        }, new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.refreshSession(retryCount + 1);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            // On completion only the key is released, since there is no callback to notify.
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1006));
        return 1006;
    }

    /**
     * Sends ticket_id plus credentials, encrypted as "d", and delivers the ticket detail. If
     * encryption yields null, the callback gets null at once and 1009 is returned with nothing
     * registered.
     */
    public final synchronized int fetchTicket(String installationId, String ticketId, int retryCount, Function1 callback) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("ticket_id", ticketId));
        addCredentials(hashMapOf, installationId);
        String encode = AppUtils.encryptJson(hashMapOf);
        if (encode == null) {
            callback.invoke(null);
            return 1009;
        }
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        // TicketResultSuccessHandler forwards the result and releases the key; the anonymous
        // consumer retries on errors.
        Disposable subscribe = observeOnMain(getService().gtd(wrapData(encode))).map(TicketResultMapper.INSTANCE).subscribe(new TicketResultSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    // Each retry encrypts the same inputs again and sends them to the newly
                    // selected base URL.
                    TicketApiClient.this.fetchTicket(installationId, ticketId, retryCount + 1, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1009));
        return 1009;
    }

    /**
     * Same flow as fetchTicket, but with only the credential fields; ListMapper's list goes to
     * ListSuccessHandler. Type code 1008.
     */
    public final synchronized int fetchTickets(String installationId, int retryCount, Function1 callback) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMap = new HashMap();
        addCredentials(hashMap, installationId);
        String encode = AppUtils.encryptJson(hashMap);
        if (encode == null) {
            callback.invoke(null);
            return 1008;
        }
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        Disposable subscribe = observeOnMain(getService().gtl(wrapData(encode))).map(ListMapper.INSTANCE).subscribe(new ListSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.fetchTickets(installationId, retryCount + 1, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1008));
        return 1008;
    }

    /**
     * Unencrypted lookup with {"u": userName}. No mapper runs, so UserInfoSuccessHandler receives
     * the ApiResponse and passes on getData(). Failures end with callback(0) rather than null.
     * Type code 1002.
     */
    public final synchronized int fetchUserInfo(int retryCount, String userName, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("u", userName));
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        Disposable subscribe = observeOnMain(getService().ru(hashMapOf)).subscribe(new UserInfoSuccessHandler(callback, this, retryCount, userName, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.fetchUserInfo(retryCount + 1, userName, callback);
                } else {
                    // The failure value for this call is 0, the same one UserInfoSuccessHandler
                    // uses.
                    callback.invoke(0);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(0);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1002));
        return 1002;
    }

    /**
     * Encrypts ticket_id, the message as JSON in message_json, the push token as fcm_id and the
     * credentials. The answer is parsed as a ticket detail. Type code 1012.
     */
    public final synchronized int sendTicketMessage(String installationId, String ticketId, SortMode message, int retryCount, Function1 callback) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("ticket_id", ticketId), TuplesKt.to("message_json", AppUtils.toJson2(message)), TuplesKt.to("fcm_id", AppUtils.getPushToken()));
        addCredentials(hashMapOf, installationId);
        String encode = AppUtils.encryptJson(hashMapOf);
        if (encode == null) {
            callback.invoke(null);
            return 1012;
        }
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        Disposable subscribe = observeOnMain(getService().snm(wrapData(encode))).map(MessageResultMapper.INSTANCE).subscribe(new MessageResultSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.sendTicketMessage(installationId, ticketId, message, retryCount + 1, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1012));
        return 1012;
    }

    /**
     * Builds the first message from the user name, the current time and the text, then encrypts
     * the ticket fields together with the credentials. Type code 1010.
     */
    public final synchronized int createTicket(TicketRequest userData, TicketRequestData ticketData, int retryCount, Function1 callback) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        SortMode sortMode = new SortMode();
        sortMode.setUserName(userData.getUserName());
        // new Date().getTime() gives milliseconds since the epoch.
        sortMode.setTimestamp(new Date().getTime());
        sortMode.setMessage(ticketData.getMessage());
        String json2 = AppUtils.toJson2(sortMode);
        // ticket_type is the enum ordinal as text, so the constant at position 2 becomes "2".
        // user_data is encrypted on its own first and then encrypted again inside the whole map.
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("ticket_type", String.valueOf(ticketData.getType().ordinal())), TuplesKt.to("ticket_subject", ticketData.getSubject()), TuplesKt.to("message_json", json2), TuplesKt.to("user_data", AppUtils.encryptJson(userData)));
        addCredentials(hashMapOf, userData.getInstallationId());
        String encode = AppUtils.encryptJson(hashMapOf);
        if (encode == null) {
            callback.invoke(null);
            return 1010;
        }
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        Disposable subscribe = observeOnMain(getService().snt(wrapData(encode))).map(TicketCreateMapper.INSTANCE).subscribe(new TicketCreateSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.createTicket(userData, ticketData, retryCount + 1, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1010));
        return 1010;
    }

    /**
     * Uploads the file as the multipart part "userDb", named "database" with type application/sql,
     * beside a form body holding the JSON of {"d": encrypted credentials}. The device_id sent is
     * the empty string. Type code 1013.
     */
    public final synchronized int uploadDatabase(int retryCount, File databaseFile, Function1 callback) {
        Intrinsics.checkNotNullParameter(databaseFile, "databaseFile");
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMap = new HashMap();
        addCredentials(hashMap, "");
        String encode = AppUtils.encryptJson(hashMap);
        if (encode == null) {
            callback.invoke(null);
            return 1013;
        }
        int key = AppUtils.getMillisOfDayNow();
        MultipartBody.Part part = MultipartBody.Part.createFormData("userDb", "database", RequestBody.create(MediaType.parse("application/sql"), databaseFile));
        RequestBody create = RequestBody.create(MultipartBody.FORM, AppUtils.toJson2(wrapData(encode)));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        NetworkService service = getService();
        Intrinsics.checkNotNull(part);
        TicketApiClient client = this;
        // No mapper runs, so UploadSuccessHandler gets the ApiResponse as it is.
        Disposable subscribe = observeOnMain(service.sud(create, part)).subscribe(new UploadSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.uploadDatabase(retryCount + 1, databaseFile, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1013));
        return 1013;
    }

    /**
     * Sends an unencrypted map with t set to the type as text and d set to data, followed by every
     * extraData entry. putAll runs last, so an extraData key "t" or "d" overrides them. For
     * example, type 5, data "x" and extraData {k=v} give {t=5, d=x, k=v}. Type code 1003.
     */
    public final synchronized int postEvent(int retryCount, String requestId, String data, int type, Map extraData, Function1 callback) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("t", String.valueOf(type)), TuplesKt.to("d", data));
        hashMapOf.putAll(extraData);
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        // observeOn precedes map, so TicketLookupMapper's Gson parsing also runs on the
        // main-thread scheduler; it drops answers whose id differs from requestId.
        // RetryErrorHandler carries every argument needed to repeat the call.
        Disposable subscribe = getService().ua(hashMapOf).observeOn(AndroidSchedulers.mainThread()).map(new TicketLookupMapper(requestId)).subscribe(new TicketSuccessHandler(callback, this, key), new RetryErrorHandler(callback, this, key, retryCount, requestId, data, type, extraData), () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1003));
        return 1003;
    }

    /**
     * Cancels every tracked request when requestType is -1, and otherwise those whose stored type
     * code equals requestType. The map is copied first because cancelRequest removes entries from
     * requestTypes while the loop runs. Exceptions are logged, not thrown.
     */
    public final void cancelRequests(int requestType) {
        try {
            Map map = new LinkedHashMap();
            map.putAll(requestTypes);
            if (requestType == -1) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    cancelRequest(((Number) entry.getKey()).intValue());
                }
            } else {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Values are type codes such as 1009; keys are the request keys that
                    // cancelRequest expects.
                    if (((Number) entry.getValue()).intValue() == requestType) {
                        cancelRequest(((Number) entry.getKey()).intValue());
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    public final synchronized int checkPurchases(int retryCount, PurchaseCheckRequest request, Function1 callback) {
        // The purchase check (cp): the request goes encrypted as "d", and its id is the key the
        // answer must echo.
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.setRequestKey(request.getId());
        configRequest.setDataId(AppUtils.encryptJson(request));
        // Going through fetchConfig means retries re-enter fetchConfig with the same
        // ConfigRequest, so the request is encrypted only once.
        return fetchConfig(retryCount, configRequest, callback);
    }

    /**
     * Posts {"d": dataId} to cp, and ConfigResponseMapper accepts only an answer that echoes
     * requestKey. With a null configRequest both values are null, so only an answer whose key is
     * also null is kept. Type code 1001.
     */
    public final synchronized int fetchConfig(int retryCount, ConfigRequest configRequest, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        String requestKey = configRequest != null ? configRequest.getRequestKey() : null;
        HashMap hashMapOf = MapsKt.hashMapOf(TuplesKt.to("d", configRequest != null ? configRequest.getDataId() : null));
        int key = AppUtils.getMillisOfDayNow();
        // The type is recorded here before the subscription exists, and again below once the
        // disposable is stored.
        requestTypes.put(key, Integer.valueOf(1001));
        TicketApiClient client = this;
        Disposable subscribe = observeOnMain(getService().cp(hashMapOf)).map(new ConfigResponseMapper(requestKey)).subscribe(new ConfigSuccessHandler(callback, this, key), new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.fetchConfig(retryCount + 1, configRequest, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1001));
        return 1001;
    }

    /**
     * Builds a signed request from a fresh random id, the uid when logged in, the installation id,
     * the current time and the locale. A null or blank build() result gives callback(null) and
     * returns 1004 without a call.
     */
    public final synchronized int registerDevice(int retryCount, String installationId, String locale, Function1 callback) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestSigner requestSigner = new RequestSigner(120, AppUtils.generateRandomId());
        AppSecurePreferences securePreferences = AppSecurePreferences.INSTANCE;
        if (securePreferences.isLoggedIn()) {
            requestSigner.setUserId(securePreferences.getUserInfo2().getUid());
        }
        requestSigner.setInstallationId(installationId);
        requestSigner.setTimestamp(new Date().getTime());
        requestSigner.setLocale(locale);
        String build = requestSigner.build();
        if (build == null || StringsKt.isBlank(build)) {
            callback.invoke(null);
            return 1004;
        }
        int key = AppUtils.getMillisOfDayNow();
        TicketApiClient client = this;
        // SessionLookupMapper keeps only an answer that matches the signer's request id.
        Disposable subscribe = observeOnMain(getService().cap(build)).map(new SessionLookupMapper(requestSigner)).subscribe(new Consumer() {
            public final void handleVersions(VersionsResponse versions) {
                if (versions != null) {
                    AppPreferences preferences = AppPreferences.INSTANCE;
                    // This runs before applyServerResponse, so the check sees the preferences as
                    // they were before this answer. A greater value starts refreshSession(0) as a
                    // separate request.
                    if (preferences.isGreaterThanStoredCount(versions.getServerStatus())) {
                        TicketApiClient.this.refreshSession(0);
                    }
                    // Applied before the callback runs, so the callback sees the stored response.
                    preferences.applyServerResponse(versions, true);
                    callback.invoke(versions);
                } else if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.registerDevice(retryCount + 1, installationId, locale, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleVersions((VersionsResponse) value);
            }
        }, new Consumer() {
            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (TicketApiClient.canRetry(TicketApiClient.this, retryCount + 1)) {
                    TicketApiClient.this.registerDevice(retryCount + 1, installationId, locale, callback);
                } else {
                    callback.invoke(null);
                }
                TicketApiClient.releaseRequest(TicketApiClient.this, key);
            }

            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }
        }, () -> {
            callback.invoke(null);
            client.cancelRequest(key);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Integer boxedKey = key;
        this.disposables.put(boxedKey, subscribe);
        boxedKey = key;
        requestTypes.put(boxedKey, Integer.valueOf(1004));
        return 1004;
    }

    /**
     * Holder of the lazy singletons that TicketApiClient keeps in its static fields.
     */
    public static final class Instances {
        private Instances() {
        }

        public static final NetworkService getService(Instances instances) {
            return instances.getOrCreateService();
        }

        private final TicketApiClient createInstance() {
            TicketApiClient client = new TicketApiClient();
            // getOrCreateService reuses an existing shared service, so the new client shares it.
            TicketApiClient.setSharedService(getOrCreateService());
            TicketApiClient.setSharedInstance(client);
            return client;
        }

        private final NetworkService createService() {
            // Built from the default ServiceFactory configuration, unlike the per-retry services
            // from forBaseUrl.
            NetworkService service = ServiceFactory.defaultInstance().create(NetworkService.class);
            TicketApiClient.setSharedService(service);
            Intrinsics.checkNotNull(service);
            return service;
        }

        /**
         * Synchronized on this holder, so two threads asking at once share one created service.
         */
        private final synchronized NetworkService getOrCreateService() {
            NetworkService service = TicketApiClient.getSharedService();
            return service == null ? createService() : service;
        }

        public final TicketApiClient getInstance() {
            TicketApiClient instance = TicketApiClient.getSharedInstance();
            return instance == null ? createInstance() : instance;
        }

        public Instances(DefaultConstructorMarker marker) {
            this();
        }
    }
}
