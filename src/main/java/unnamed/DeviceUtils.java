package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device to the crash reports when no user is signed in.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID (stable per app signing key, user and device), or an empty string
     * when the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
