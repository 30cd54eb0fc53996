package unnamed;

import android.content.Context;

/**
 * Ids that stand for this device when no user is signed in.
 */
public final class EncryptionKeys {

    private EncryptionKeys() {
    }

    /** The id of this device (see UserHashUtils.hash). */
    public static String getDefaultKey(Context context) {
        return UserHashUtils.hash(context);
    }
}
