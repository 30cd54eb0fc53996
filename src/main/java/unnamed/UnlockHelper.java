package unnamed;

import android.content.Context;

/**
 * After all of a unit's words were played: the learning counts changed, so the launcher badge is
 * brought up to date.
 */
public final class UnlockHelper {
    public static final UnlockHelper INSTANCE = new UnlockHelper();

    private UnlockHelper() {
    }

    public void unlock(Context context, int[] counts) {
        ContextExtensionsKt.sendUnlockStats(context);
    }
}
