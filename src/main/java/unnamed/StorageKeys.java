package unnamed;

/**
 * Singleton holding storage key names and key strings. The public fields are mutable statics, so
 * an assignment changes them for every caller.
 */
public final class StorageKeys {
    public static final StorageKeys INSTANCE = new StorageKeys();
    public static String cipherKeyOne = "YOUR_SECRET_KEY_1";
    public static String cipherKeyTwo = "YOUR_SECRET_KEY_2";
    private static String fcmIdKey = "fcm_id";
    private static String marketKey = "market";
    private static String passphrase = "YOUR_PASSPHRASE";
    public static String pragmaKey = "PRAGMA key";
    public static String pragmaRekey = "PRAGMA rekey";
    private static String userIdKey = "user_id";

    private StorageKeys() {
    }

    public final String getPassphrase() {
        return passphrase;
    }

    public final String getFcmIdKey() {
        return fcmIdKey;
    }

    public final String getMarketKey() {
        return marketKey;
    }

    public final String getUserIdKey() {
        return userIdKey;
    }
}
