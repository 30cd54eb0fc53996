/*
 * Gathers static helpers for the app's Android screens. They open links and action URIs, build
 * confirm, update and server-message dialogs, post work and LiveData values to the main thread,
 * handle JSON through a lenient Gson, format sizes and times, set up TLS on older devices and log
 * errors. The dialog helpers hand a content lambda to DialogExtensionsKt and attach small
 * click-action classes, which call back into handleActionUri or startActivity. postDelayed2 and
 * cancelDelayed share one main-thread Handler, so a Runnable can only be cancelled through the
 * instance it was posted with. Most failures go through logError, whose two flags decide whether
 * the message is stored and whether it is reported remotely.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.afollestad.materialdialogs.MaterialDialog;

import com.dordario.ev.util.encryption.Crypto;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dordario.ev.view.settings.objects.ServerMessageModel;
import com.getkeepsafe.taptargetview.TapTarget;
import com.mikepenz.iconics.typeface.IIcon;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import com.mikepenz.iconics.typeface.IIcon;

public abstract class AppUtils {
    /**
     * Pins the VIEW intent to one specific app when its package is installed. If the lookup throws
     * NameNotFoundException, the intent stays unpinned and the system picks a handler.
     * startActivity sits outside the try, so a link that nothing can open still throws
     * ActivityNotFoundException to the caller.
     */
    public static final void openViewIntent(Context context, String link) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        try {
            context.getPackageManager().getPackageInfo("org.telegram.messenger", 1);
            intent.setPackage("org.telegram.messenger");
        } catch (PackageManager.NameNotFoundException unused) {
        }
        context.startActivity(intent);
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set, the passed link is replaced by a
     * built-in link before delegating, and marker is ignored.
     */
    public static /* synthetic */ void openViewIntent$default(Context context, String link, int mask, Object marker) {
        if ((mask & 1) != 0) {
            link = "https://t.me/example_channel";
        }
        openViewIntent(context, link);
    }

    /**
     * Shared by postDelayed2 and cancelDelayed; removeCallbacks only matches Runnables posted
     * through this same Handler, and all work posted here runs on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final void postDelayed2(Runnable runnable, long delayMillis) {
        Intrinsics.checkNotNullParameter(runnable, "<this>");
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * setValue may only run on the main thread, so it is called directly there and postValue is
     * used elsewhere; several postValue calls made before the main thread dispatches deliver only
     * the last value.
     */
    public static final void setLiveDataValueSafe(Object value, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Always posts, even when called on the main thread, so observers see the value only after the
     * current main-thread work finishes.
     */
    public static final void postLiveDataValue(Object value, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveData.postValue(value);
    }

    /**
     * Builds a 10-character id from letters and digits by drawing character codes 32 to 127 and
     * keeping only alphanumerics. For example, a draw of 65 ('A') is kept, while 33 ('!') is
     * dropped and that position is drawn again.
     */
    public static final String generateRandomId() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            char randomChar = (char) (random.nextInt(96) + 32);
            // Stripping non-alphanumerics from the one-character string leaves length 1 exactly
            // when the character is a letter or digit.
            if (new Regex("[^a-zA-Z0-9]").replace(String.valueOf(randomChar), "").length() != 0) {
                sb.append(randomChar);
            } else {
                // not alphanumeric: draw again for this position
                i--;
            }
        }
        String raw = sb.toString();
        Intrinsics.checkNotNullExpressionValue(raw, "toString(...)");
        // Every kept character is already alphanumeric, so the result is always 10 characters
        // long.
        return new Regex("[^a-zA-Z0-9]").replace(raw, "");
    }

    /**
     * Runs the function on the main thread after delayMillis, using a new Handler per call; the
     * wrapping Runnable is not returned, so this task cannot be removed with cancelDelayed.
     */
    public static final void runDelayedFunction(long delayMillis, Function0 run) {
        Intrinsics.checkNotNullParameter(run, "run");
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    Intrinsics.checkNotNullParameter(run, "$run");
                    run.invoke();
                },
                delayMillis
        );
    }

    /**
     * Calls setValue directly, so unlike setLiveDataValueSafe it must be called on the main thread
     * or LiveData throws.
     */
    public static final void setLiveDataValue(Object value, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveData.setValue(value);
    }

    /**
     * Shows a dialog built from fixed title and message resources. Its content lambda adds a
     * negative button with no action and a positive button whose StoreLinkAlertAction opens a link
     * taken from string resources.
     */
    public static final void showUpdateAlert(final FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        final class UpdateAlertContent extends Lambda implements Function1 {
            UpdateAlertContent() {
                super(1);
            }

            public final void onAlertClick(MaterialDialog alert) {
                Intrinsics.checkNotNullParameter(alert, "$this$alert");
                alert.negativeButton(2131951670, null, null);
                alert.positiveButton(2131951677, null, new StoreLinkAlertAction(fragmentActivity));
            }

            @Override
            public Object invoke(Object o) {
                onAlertClick((MaterialDialog) o);
                return Unit.INSTANCE;
            }
        }
        DialogExtensionsKt.showResourceMessageDialog(fragmentActivity,
                2131952399,
                2131952398,
                new UpdateAlertContent());
    }

    /**
     * Prefers the stored server message: when hasMessage() is true that message is shown,
     * otherwise the update alert appears, so each call shows exactly one dialog.
     */
    public static final void showServerAlert(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        ServerMessageModel serverMessage = AppPreferencesNonBackup.INSTANCE.getServerMessageDetails();
        if (serverMessage.hasMessage()) {
            showServerMessageAlert(fragmentActivity, serverMessage);
        } else {
            showUpdateAlert(fragmentActivity);
        }
    }

    /**
     * Title and message pass through toSpanned before display. The positive button always exists;
     * it is labelled with getLinkTitle and sends getLinkUrl to handleActionUri. A negative button
     * is added only when getSecondaryTitle is not blank, so an empty or whitespace-only title
     * leaves a single-button dialog.
     */
    public static final void showServerMessageAlert(final FragmentActivity fragmentActivity, final ServerMessageModel serverMessage) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        Intrinsics.checkNotNullParameter(serverMessage, "serverMessage");
        final class ServerMessageAlertContent extends Lambda implements Function1 {
            ServerMessageAlertContent() {
                super(1);
            }

            public final void onAlertClick(MaterialDialog alert) {
                Intrinsics.checkNotNullParameter(alert, "$this$alert");
                alert.positiveButton(null, serverMessage.getLinkTitle(), new ServerMessageLinkAction(fragmentActivity, serverMessage));
                if (!StringsKt.isBlank(serverMessage.getSecondaryTitle())) {
                    alert.negativeButton(null, serverMessage.getSecondaryTitle(), new ServerMessageSecondaryAction(fragmentActivity, serverMessage));
                }
            }

            @Override
            public Object invoke(Object o) {
                onAlertClick((MaterialDialog) o);
                return Unit.INSTANCE;
            }
        }
        DialogExtensionsKt.showSpannedMessageDialog(fragmentActivity, StringUtilsKt.toSpanned(serverMessage.getTitle()), StringUtilsKt.toSpanned(serverMessage.getMessage()), new ServerMessageAlertContent());
    }

    /**
     * Builds a confirm dialog that back presses and outside touches cannot dismiss, so the user
     * must press a button. onShown runs after cancelability and the positive button are set, which
     * lets it add buttons or override those settings. onPositiveBtnClicked is wrapped in
     * ConfirmCallbackAction and runs on the positive press.
     */
    public static final void showConfirmAlert(final FragmentActivity fragmentActivity, int titleRes, int messageRes, final int positiveRes, final Function1 onShown, final Function0 onPositiveBtnClicked) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        Intrinsics.checkNotNullParameter(onPositiveBtnClicked, "onPositiveBtnClicked");
        final class ConfirmAlertContent extends Lambda implements Function1 {
            ConfirmAlertContent() {
                super(1);
            }

            public final void onAlertClick(MaterialDialog $this$alert) {
                Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
                $this$alert.setCancelable(false);
                $this$alert.setCanceledOnTouchOutside(false);
                $this$alert.positiveButton(positiveRes, null, new ConfirmCallbackAction(onPositiveBtnClicked));
                if (onShown != null) {
                    onShown.invoke($this$alert);
                }
            }

            @Override
            public Object invoke(Object o) {
                onAlertClick((MaterialDialog) o);
                return Unit.INSTANCE;
            }
        }
        DialogExtensionsKt.showResourceMessageDialog(fragmentActivity, titleRes, messageRes, new ConfirmAlertContent());
    }

    /**
     * When bit 8 of mask is set, onShown is forced to null whatever was passed; other bits and
     * marker are ignored. For example, mask 8 with any onShown shows the dialog without calling
     * it.
     */
    public static /* synthetic */ void showConfirmAlert$default(FragmentActivity fragmentActivity, int titleRes, int messageRes, int positiveRes, Function1 onShown, Function0 onPositiveBtnClicked, int mask, Object marker) {
        if ((mask & 8) != 0) {
            onShown = null;
        }
        showConfirmAlert(fragmentActivity, titleRes, messageRes, positiveRes, onShown, onPositiveBtnClicked);
    }

    /** showConfirmAlert$default under the name DialogHelper calls it by. */
    public static void showConfirmAlertOptional(FragmentActivity fragmentActivity, int titleRes, int messageRes, int positiveRes, Function1 onShown, Function0 onPositiveBtnClicked, int mask, Object marker) {
        showConfirmAlert$default(fragmentActivity, titleRes, messageRes, positiveRes, onShown, onPositiveBtnClicked, mask, marker);
    }

    /**
     * Splits the query on '&' and each pair at its first '=', URL-decoding both sides as UTF-8
     * into an insertion-ordered map. A pair without '=' gets an empty value, and a repeated key
     * keeps its first position but its last value, so 'a=1&b&a=2' gives {a=2, b=}. A URI with no
     * query fails the null check and throws.
     */
    private static final Map parseQueryParams(URI uri) throws UnsupportedEncodingException {
        Map result = new LinkedHashMap();
        String query = uri.getQuery();
        Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
        List pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
        String[] pairArray = (String[]) pairs.toArray(new String[0]);
        for (String pair : pairArray) {
            int separatorIndex = pair.indexOf("=");
            String rawKey = separatorIndex < 0 ? pair : pair.substring(0, separatorIndex);
            Intrinsics.checkNotNullExpressionValue(rawKey, "this as java.lang.String…ing(startIndex, endIndex)");
            String key = URLDecoder.decode(rawKey, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(key, "decode(...)");
            String rawValue = separatorIndex < 0 ? "" : pair.substring(separatorIndex + 1);
            Intrinsics.checkNotNullExpressionValue(rawValue, "this as java.lang.String).substring(startIndex)");
            String value = URLDecoder.decode(rawValue, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(value, "decode(...)");
            result.put(key, value);
        }
        return result;
    }

    /**
     * Removes pending posts of this exact Runnable instance from MAIN_HANDLER; a Runnable that has
     * already run, or was posted through another Handler, is unaffected.
     */
    public static final void cancelDelayed(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<this>");
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    /** toJson2 under the name the exercise items use. */
    public static final String toJson(Object value) {
        return toJson2(value);
    }

    /**
     * Serializes with a fresh lenient Gson obtained from getGson.
     */
    public static final String toJson2(Object value) {
        String json = getGson().toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * Returns null instead of throwing when serialization or encryption fails. Mask 2 makes
     * logError$default reset z4 to true, so the failure is both reported remotely and has its
     * message stored.
     */
    public static final String encryptJson(Object obj) {
        try {
            return Crypto.encryptString(toJson2(obj));
        } catch (Exception e) {
            logError$default(e, true, false, 2, null);
            return null;
        }
    }

    public static final EncryptedBody wrapEncryptedBody(Object obj) {
        return new EncryptedBody(obj);
    }

    /**
     * Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND in the default time
     * zone. For 13:05:10.250 the sum is 46800000 + 300000 + 10000 + 250 = 47110250, and the result
     * always stays below getMillisPerDay().
     */
    public static final int getMillisOfDay() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(11) * 3600000) + (calendar.get(12) * 60000) + (calendar.get(13) * 1000) + calendar.get(14);
    }

    // Devices below Android 6 need TLS 1.1/1.2 switched on explicitly.
    public static final void enableTls(OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // API 23 and above return at once and keep OkHttp's default socket setup; only older
        // devices reach the code below.
        if (isMarshmallowOrAbove()) {
            return;
        }
        // A failure while building the custom socket factory is only logged, with its message
        // stored and no remote report, and the connection specs below are still applied.
        try {
            TrustManagerProvider trustManagerProvider = new TrustManagerProvider();
            X509TrustManager trustManager = trustManagerProvider.getTrustManager();
            if (trustManager != null) {
                builder.sslSocketFactory(trustManagerProvider, trustManager);
            }
        } catch (Exception e) {
            logError$default(e, false, false, 2, null);
        }
        // Restricts connections to a spec allowing TLS 1.2, 1.1 and 1.0 with four GCM cipher
        // suites, and lists COMPATIBLE_TLS as a second spec OkHttp can use when the first does not
        // match the server.
        builder.connectionSpecs(CollectionsKt.listOf(new ConnectionSpec[]{new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384).build(), ConnectionSpec.COMPATIBLE_TLS}));
    }

    /**
     * Sets the typeface only when a context is given and loadTypeface returns one. The colours and
     * the transparent target are applied in every case, and description alpha 1.0 draws the
     * description fully opaque.
     */
    public static final void applyTextStyle(TapTarget $this$applyTextStyle, Context context) {
        Intrinsics.checkNotNullParameter($this$applyTextStyle, "<this>");
        if (context != null) {
            Typeface typeface = ContextExtensionsKt.loadTypeface(context, 2131296262);
            if (typeface != null) {
                $this$applyTextStyle.textTypeface(typeface);
            }
        }
        $this$applyTextStyle.outerCircleColor(2131100035);
        $this$applyTextStyle.transparentTarget(true);
        $this$applyTextStyle.targetCircleColor(2131100037);
        $this$applyTextStyle.dimColor(2131100038);
        $this$applyTextStyle.textColor(2131100036);
        $this$applyTextStyle.descriptionTextAlpha(1.0f);
    }

    /**
     * Picks the largest unit whose whole count, by integer division, is non-zero. 1572864 bytes
     * gives '1.5 MB' via '#.##', 1536 gives '1 KB' because kilobytes are truncated, and 500 gives
     * '500 B'. Zero or negative sizes fall into the byte branch, so -5 gives '-5 B'.
     */
    public static final String formatFileSize(long size) {
        String str;
        if (size / 1048576 > 0) {
            String format = new DecimalFormat("#.##").format(((float) size) / 1048576.0f);
            String megabytes = format + " MB";
            StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
            String formatted = String.format(Locale.ENGLISH, megabytes, Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
            str = formatted;
        } else if (size / 1024 > 0) {
            long kilobytes = size / 1024;
            String kilobytesFormat = "%d KB";
            StringCompanionObject formatHelper2 = StringCompanionObject.INSTANCE;
            str = String.format(Locale.ENGLISH, kilobytesFormat, Arrays.copyOf(new Object[]{Long.valueOf(kilobytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
        } else {
            long bytes = size;
            String bytesFormat = "%d B";
            StringCompanionObject formatHelper3 = StringCompanionObject.INSTANCE;
            str = String.format(Locale.ENGLISH, bytesFormat, Arrays.copyOf(new Object[]{Long.valueOf(bytes)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
        }
        return str;
    }

    /**
     * Does nothing when the menu has no item with itemId; with a null context the item's icon is
     * set to null, clearing any previous icon.
     */
    public static final void setMenuItemIcon(Menu menu, Context context, int itemId, IIcon icon) {
        Intrinsics.checkNotNullParameter(menu, "<this>");
        Intrinsics.checkNotNullParameter(icon, "icon");
        MenuItem menuItem = menu.findItem(itemId);
        if (menuItem != null) {
            menuItem.setIcon(context != null ? ImageUtilsKt.iconWithLargeStyle(context, icon) : null);
        }
    }

    /**
     * Formats millis through DateFormatter with one fixed pattern, wrapping the value in
     * DateValue.
     */
    public static final String formatDate(long millis) {
        String str = new DateFormatter("y/m/d H:i").format(new DateValue(millis));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    /**
     * Only the sample object's runtime class becomes the target type, so Gson cannot see the type
     * arguments of a generic sample; fromJson with a full Type covers that case. A new object is
     * returned, and the sample is not filled in.
     */
    public static final Object fromJsonByInstance(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(obj, "clazz");
        Type type = TypeToken.get(obj.getClass()).getType();
        return getGson().fromJson(str, type);
    }

    /**
     * Accepts a full generic Type, such as one from a TypeToken, which Gson needs to rebuild typed
     * collections.
     */
    public static final Object fromJson(String str, Type type) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        return getGson().fromJson(str, type);
    }

    public static final int getMillisOfDayNow() {
        return getMillisOfDay();
    }

    /**
     * Every map value must be a List, or the cast throws ClassCastException. Lists are joined in
     * the map's value order into a new read-only list: {a=[1, 2], b=[3]} gives [1, 2, 3], and an
     * empty map gives an empty list.
     */
    public static final List flattenMapValues(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        ArrayList array = new ArrayList();
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            array.addAll((List) it.next());
        }
        return CollectionsKt.toList(array);
    }

    /**
     * Returns the cached token at once. When it is empty, a Firebase fetch starts and
     * savePushToken stores its result, but this call still returns the empty string, so callers
     * see the token only on a later call.
     */
    public static final String getPushToken() {
        String token = AppSecurePreferences.INSTANCE.getFireBaseToken();
        if (token.length() == 0) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener() {
                public final void onComplete(Task task) {
                    savePushToken(task);
                }
            });
        }
        return token;
    }

    /**
     * Stores the fetched token only when the task succeeded. Any exception, including one from
     * getResult or the String cast, is logged with remote reporting and never rethrown.
     */
    private static final void savePushToken(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        try {
            if (task.isSuccessful()) {
                AppSecurePreferences secure = AppSecurePreferences.INSTANCE;
                Object result = task.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
                secure.setFireBaseToken((String) result);
            }
        } catch (Exception e) {
            logError$default(e, true, false, 2, null);
        }
    }

    /**
     * Builds a new lenient Gson on every call, so malformed JSON such as unquoted names is still
     * accepted; no instance is cached.
     */
    public static final Gson getGson() {
        Gson gson = new GsonBuilder().setLenient().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        return gson;
    }

    /**
     * 24 h × 60 min × 60 s × 1000 ms.
     */
    public static final int getMillisPerDay() {
        return 86400000;
    }

    /**
     * Upstream work subscribes on the IO scheduler and results arrive on the Android main thread;
     * it must be applied before subscribe for both to take effect.
     */
    public static final Observable applySchedulers(Observable observable2) {
        Intrinsics.checkNotNullParameter(observable2, "<this>");
        Observable scheduled = observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "observeOn(...)");
        return scheduled;
    }

    public static final int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static final File toFile(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new File(str);
    }

    /**
     * Returns the text after the last '/'. 'a/b/c.txt' gives 'c.txt'; a string without '/' is
     * returned whole because lastIndexOf gives -1; a trailing '/' gives an empty string.
     */
    public static final String getFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String fileName = str.substring(str.lastIndexOf('/') + 1, str.length());
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String…ing(startIndex, endIndex)");
        return fileName;
    }

    /**
     * Treats action as a URI whose scheme chooses the behaviour. Blank actions and actions without
     * a scheme are ignored, and the null check also keeps the string switch from throwing.
     * Exceptions outside the inner handlers, such as a malformed URI or an unknown class for
     * openActivity, are logged and reported rather than thrown.
     */
    public static final void handleActionUri(FragmentActivity fragmentActivity, String action) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        if (StringsKt.isBlank(action)) {
            return;
        }
        try {
            URI uri = URI.create(action);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return;
            }
            String schemeSpecificPart = uri.getSchemeSpecificPart();
            // Scheme names are matched case-sensitively, and schemes not listed fall through
            // without any action.
            switch (scheme) {
                case "sendEmail":
                    try {
                        // The raw part after 'sendEmail:' is parsed again as a URI so that
                        // '//authority?query' yields both pieces for sendEmail. A missing
                        // authority or query fails the null checks and is logged without a remote
                        // report.
                        URI emailUri = URI.create(uri.getRawSchemeSpecificPart());
                        String authority = emailUri.getAuthority();
                        String query = emailUri.getQuery();
                        Intrinsics.checkNotNull(authority);
                        Intrinsics.checkNotNull(query);
                        ContextExtensionsKt.sendEmail(fragmentActivity, authority, query);
                        break;
                    } catch (Exception e) {
                        logError$default(e, false, false, 2, null);
                        break;
                    }
                case "openScreen":
                    break;
                case "openLink":
                    // The decoded text after 'openLink:' is passed on as the link.
                    Intrinsics.checkNotNullExpressionValue(schemeSpecificPart, "getSchemeSpecificPart(...)");
                    ContextExtensionsKt.openLink(fragmentActivity, schemeSpecificPart);
                    break;
                case "openActivity":
                    // The text after 'openActivity:' must be the fully qualified name of an
                    // Activity class; that Activity is started with no extras.
                    Class<?> activityClass = Class.forName(schemeSpecificPart);
                    fragmentActivity.startActivity(new Intent(fragmentActivity, activityClass));
                    break;
                case "openActivityArgs":
                    try {
                        URI activityUri = URI.create(uri.getRawSchemeSpecificPart());
                        Class<?> targetClass = Class.forName(activityUri.getAuthority());
                        Intrinsics.checkNotNull(activityUri);
                        Map params = parseQueryParams(activityUri);
                        Bundle bundle = new Bundle();
                        // Each parameter is put as a String extra; values are never converted to
                        // other types.
                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                            bundle.putString((String) entry.getKey(), (String) entry.getValue());
                        }
                        ContextExtensionsKt.startActivityWithExtras(fragmentActivity, targetClass, bundle, null);
                        break;
                    } catch (Exception e) {
                        logError$default(e, true, false, 2, null);
                        break;
                    }
                default:
            }
        } catch (Exception e) {
            logError$default(e, true, false, 2, null);
        }
    }

    /**
     * Returns false, so in logError remote reporting depends only on its z flag and on the
     * seen-hash check.
     */
    public static final boolean isDebugMode() {
        return false;
    }

    public static final boolean isMarshmallowOrAbove() {
        return getSdkVersion() >= 23;
    }

    public static final boolean isOreoOrAbove() {
        return getSdkVersion() >= 26;
    }

    public static final void logMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Logger2.log(str);
    }

    /**
     * Always logs th locally first. z4 stores a non-null message as the last thrown error. z
     * enables remote reporting, which is skipped in debug mode and when AppPreferences does not
     * report the stack-trace hash as unseen. A Crashlytics failure is caught and only logged, so
     * it never reaches the caller.
     */
    public static final void logError(Throwable th, boolean z, boolean z4) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Logger2.logException(th);
        if (z4) {
            String message = th.getMessage();
            if (message != null) {
                AppPreferencesNonBackup.INSTANCE.setLastThrownErrorStackTrace(message);
            }
        }
        if (isDebugMode() || !z) {
            return;
        }
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        String stackTraceHash = crashReporter.stackTraceHash(th);
        if (!AppPreferences.INSTANCE.isMessageNotSeen(stackTraceHash)) {
            Logger2.log("Error didn't logged to server due to max error count");
            return;
        }
        crashReporter.reportException(th);
        try {
            FirebaseCrashlytics.getInstance().recordException(th);
        } catch (Throwable reportError) {
            Logger2.logException(reportError);
        }
    }

    /** Same as logError$default (the form some callers use). */
    public static void logError(Throwable th, boolean z, boolean z4, int mask, Object marker) {
        logError$default(th, z, z4, mask, marker);
    }

    /** logError with its last argument left at its default (true), as Kotlin callers write it. */
    public static void logError(Throwable th, boolean z) {
        logError(th, z, true);
    }

    /** Same as logError$default (the name some callers use). */
    public static void logErrorDefault(Throwable th, boolean z, boolean z4, int mask, Object marker) {
        logError$default(th, z, z4, mask, marker);
    }

    /** Same as logError$default (the name some callers use). */
    public static void logErrorDefault$default(Throwable th, boolean z, boolean z4, int mask, Object marker) {
        logError$default(th, z, z4, mask, marker);
    }

    /**
     * Default-argument bridge: mask bit 1 resets z to false and bit 2 resets z4 to true. The call
     * (e, true, false, 2, null) therefore becomes logError(e, true, true), and (e, false, false,
     * 2, null) becomes logError(e, false, true), which stores the message but sends nothing
     * remotely.
     */
    public static /* synthetic */ void logError$default(Throwable th, boolean z, boolean z4, int mask, Object marker) {
        if ((mask & 1) != 0) {
            z = false;
        }
        if ((mask & 2) != 0) {
            z4 = true;
        }
        logError(th, z, z4);
    }
}
