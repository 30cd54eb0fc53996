/*
 * Converts compat remote-input objects to android.app.RemoteInput and wraps the platform helpers
 * that put reply results into an Intent and read them back. PlatformBridge holds the platform
 * calls, and the outer static methods route each conversion through it.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public abstract class RemoteInputCompat {
    static RemoteInput toRemoteInput(RemoteInputCompat remoteInputCompat) {
        return PlatformBridge.toPlatform(remoteInputCompat);
    }

    /**
     * A null array maps to null. A zero-length array gives an empty platform array without calling
     * toPlatform.
     */
    static RemoteInput[] toRemoteInputs(RemoteInputCompat[] remoteInputCompatArr) {
        if (remoteInputCompatArr == null) {
            return null;
        }
        RemoteInput[] remoteInputArr = new RemoteInput[remoteInputCompatArr.length];
        for (int i = 0; i < remoteInputCompatArr.length; i++) {
            RemoteInputCompat remoteInputCompat = remoteInputCompatArr[i];
            remoteInputArr[i] = toRemoteInput(remoteInputCompat);
        }
        return remoteInputArr;
    }

    abstract static class PlatformBridge {
        /**
         * Casts the untyped argument to RemoteInput[] before the platform call. Any other type
         * fails with ClassCastException.
         */
        static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }

        // Always throws a NullPointerException.
        public static RemoteInput toPlatform(RemoteInputCompat remoteInputCompat) {
            throw null;
        }

        /**
         * Returns the results Bundle the platform finds in the intent, or null when the intent
         * carries none.
         */
        static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }
    }
}
