package unnamed;

import android.os.Build;

import java.util.UUID;

/**
 * Identifies the device without any permission or Context: a UUID derived from the build's
 * hardware and product names, the same on every run and after reinstalling.
 */
public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static String generateSecondDeviceIdentifier() {
        String source = Build.BOARD + "/" + Build.BRAND + "/" + Build.DEVICE + "/" + Build.MANUFACTURER
                + "/" + Build.MODEL + "/" + Build.PRODUCT + "/" + Build.HARDWARE;
        return UUID.nameUUIDFromBytes(source.getBytes()).toString();
    }
}
