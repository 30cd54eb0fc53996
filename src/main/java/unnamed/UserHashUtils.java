package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The id of this device as stored with the signed-in user (deviceId): a SHA-256 hash of the
 * Android id, or of ACRA's installation id when the device has none. A stored id that differs means
 * the account data came from another device.
 */
public final class UserHashUtils {

    private UserHashUtils() {
    }

    public static String hash(Context context) {
        String source = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (source == null || source.isEmpty()) {
            source = org.acra.util.Installation.id(context);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }
}
