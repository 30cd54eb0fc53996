package unnamed;

import android.content.Context;

/**
 * Passwords and ids of this install for the encrypted word database and the account. The word
 * database is opened through the SQLCipher stand-in (platform SQLite), which opens plain files and
 * does not use the password.
 */
public final class CipherKeyProvider {

    private CipherKeyProvider() {
    }

    /** Password of the word database "thPL29G". */
    public static String getPassword() {
        DatabaseKeyProvider provider = DatabaseKeyProvider.getInstance();
        return provider != null ? provider.getKey() : "";
    }

    /** The user's cipher key kept with the account: the key of this install for book 0. */
    public static String getKey(Context context) {
        return DatabaseKeyProvider.companion.getKey(context, 0);
    }

    public static String getDeviceID(Context context) {
        return UserHashUtils.hash(context);
    }
}
