/*
 * Singleton that configures the ACRA crash reporter and adds identifying custom data to its
 * reports. initAcra builds the configuration: JSON format, a fixed field list, a short toast, a
 * limiter and an HTTP POST sender with basic auth. attach stores a user id, a store tag and a push
 * token as custom data. stackTraceHash and reportException are standalone helpers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationKt;
import org.acra.config.LimiterConfigurationBuilder;
import org.acra.config.LimiterConfigurationKt;
import org.acra.config.ToastConfigurationBuilder;
import org.acra.config.ToastConfigurationKt;
import org.acra.data.StringFormat;
import org.acra.ktx.ExtensionsKt;
import org.acra.sender.HttpSender;

import java.util.Arrays;

import com.dordario.ev.BuildConfig;

public final class CrashReporter {

	public static final CrashReporter INSTANCE = new CrashReporter();

	/**
	 * Only these fields go into each report; CUSTOM_DATA carries the values that attach stores.
	 */
	private final static ReportField[] REPORT_FIELDS = new ReportField[]{
			ReportField.REPORT_ID,
			ReportField.INSTALLATION_ID,
			ReportField.APP_VERSION_CODE,
			ReportField.APP_VERSION_NAME,
			ReportField.BRAND,
			ReportField.PHONE_MODEL,
			ReportField.ANDROID_VERSION,
            ReportField.IS_SILENT,
            ReportField.CUSTOM_DATA,
			ReportField.USER_APP_START_DATE,
			ReportField.USER_CRASH_DATE,
			ReportField.STACK_TRACE_HASH,
            ReportField.STACK_TRACE,
	};

	private CrashReporter() {
	}

	public static ReportField [] getReportFields() {
		// Returns the same array instance on every call, and initAcra wraps it with Arrays.asList,
		// which is a view backed by that array.
		return REPORT_FIELDS;
	}

	private void putCustomData(String key, String value) {
		ACRA.getErrorReporter().putCustomData(key, value);
	}

	private void addSourceTag() {
		CrashReporter crashReporter = INSTANCE;
		// The store key always gets the same fixed tag.
		crashReporter.putCustomData(StorageKeys.INSTANCE.getMarketKey(), "google");
	}

	private void putAdvertisingId() {
		// Any failure while getting the token is logged and swallowed, so the token field is left
		// unset and attach still returns normally.
		try {
			String pushToken = AppUtils.getPushToken();
			CrashReporter crashReporter = INSTANCE;
			crashReporter.putCustomData(StorageKeys.INSTANCE.getFcmIdKey(), pushToken);
		}
		catch (Exception e) {
			AppUtils.logErrorDefault(e, false, false, 2, null);
		}
	}

	private void putUserId(Context context) {
		String deviceId = DeviceUtils.getDeviceId(context);
		AppSecurePreferences prefs = AppSecurePreferences.INSTANCE;
		// A logged-in user's id replaces the device id under the same key; otherwise reports are
		// identified by the device id.
		if (prefs.isLoggedIn()) {
			deviceId = prefs.getUserInfo2().getUserId();
		}
		CrashReporter crashReporter = INSTANCE;
		crashReporter.putCustomData(StorageKeys.INSTANCE.getUserIdKey(), deviceId);
	}

	private void putAllCustomFields(Context context) {
		// Runs in this order, and a failure in putUserId isn't caught, so it would skip the two
		// later fields.
		putUserId(context);
		addSourceTag();
		putAdvertisingId();
	}

	public void attach(Context context) {
		putAllCustomFields(context);
	}

	/**
	 * Walks the throwable and its whole cause chain, joining the class and method names of every
	 * frame with no line numbers or messages, then returns String.hashCode in hex. The same call
	 * path therefore hashes the same across different messages. For example, one frame with class
	 * "A" and method "b" gives "Ab", hash 65*31+98 = 2113, returned as "841".
	 */
	public String stackTraceHash(Throwable e) {
		try {
			StringBuilder builder = new StringBuilder();
			while (e != null) {
				StackTraceElement[] stackTrace = e.getStackTrace();

				for (StackTraceElement element : stackTrace) {
					builder.append(element.getClassName());
					builder.append(element.getMethodName());
				}

				e = e.getCause();
			}
			String hexString = Integer.toHexString(builder.toString().hashCode());
            return hexString;
		}
		catch (Exception e2) {
			AppUtils.logErrorDefault(e2, false, false, 2, null);
			// On failure the result is the four-letter string "null", not a null reference.
			return "null";
		}
	}

	public void reportException(Throwable exception) {
        // Sends the exception as a silent ACRA report instead of going through the crash path.
        ExtensionsKt.sendSilentlyWithAcra(exception);
	}

	public void initAcra(final Application context) {
		ExtensionsKt.initAcra(context, new Function1<CoreConfigurationBuilder, Unit>() {
			@Override
			public Unit invoke(CoreConfigurationBuilder coreConfiguration) {
                coreConfiguration.setBuildConfigClass(BuildConfig.class);
                coreConfiguration.setReportFormat(StringFormat.JSON);
                coreConfiguration.setReportContent(Arrays.asList(getReportFields()));
                ToastConfigurationKt.toast(coreConfiguration, new Function1<ToastConfigurationBuilder, Unit>() {
                    @Override
                    public Unit invoke(ToastConfigurationBuilder toastConfiguration) {
                        toastConfiguration.setText(context.getString(2131951667));
                        // Length 0 is Toast.LENGTH_SHORT.
                        toastConfiguration.setLength(0);
                        return Unit.INSTANCE;
                    }
                });
                // The block sets nothing, so the limiter is added with the builder's default
                // settings.
                LimiterConfigurationKt.limiter(coreConfiguration, new Function1<LimiterConfigurationBuilder, Unit>() {
                    @Override
                    public Unit invoke(LimiterConfigurationBuilder limiterConfiguration) {
                        return Unit.INSTANCE;
                    }
                });
                HttpSenderConfigurationKt.httpSender(coreConfiguration, new Function1<HttpSenderConfigurationBuilder, Unit>() {
                    @Override
                    public Unit invoke(HttpSenderConfigurationBuilder httpSenderConfiguration) {
                        httpSenderConfiguration.setUri("https://crash-reports.example/app/api/v3/acra");
                        // Both credentials are read once, when this block runs during initAcra, so
                        // later changes to the stored values don't reach this configuration.
                        httpSenderConfiguration.setBasicAuthLogin(StorageKeys.INSTANCE.getPassphrase());
                        httpSenderConfiguration.setBasicAuthPassword(CredentialStore.Companion.getInstance(context).getToken());
                        httpSenderConfiguration.setHttpMethod(HttpSender.Method.POST);
                        // Both timeouts are in milliseconds: 10 s to connect and 20 s to read.
                        httpSenderConfiguration.setConnectionTimeout(10000);
                        httpSenderConfiguration.setSocketTimeout(20000);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
			}
		});
		// Dev logging is set after initAcra returns, so logging during initialisation follows
		// whatever value the flag had before.
		ACRA.DEV_LOGGING = AppUtils.isDebugMode();
	}
}
