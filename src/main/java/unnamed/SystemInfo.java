package unnamed;

import android.os.Build;

/**
 * Facts about the device's system for the records sent to the server.
 */
public final class SystemInfo {

    private SystemInfo() {
    }

    /** The Android release and API level, e.g. "13 (33)". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
