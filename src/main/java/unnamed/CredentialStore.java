package unnamed;

import android.content.Context;

/**
 * Holds the token that the crash reporter sends as its HTTP basic-auth password. Like the keys in
 * StorageKeys, the value here is a placeholder to be replaced for a real deployment.
 */
public final class CredentialStore {
    public static final Companion Companion = new Companion();

    private static volatile CredentialStore instance;

    private static String token = "YOUR_CRASH_REPORT_TOKEN";

    private CredentialStore() {
    }

    public final String getToken() {
        return token;
    }

    public static final class Companion {
        private Companion() {
        }

        /** One store per process. */
        public final CredentialStore getInstance(Context context) {
            CredentialStore store = instance;
            if (store == null) {
                synchronized (CredentialStore.class) {
                    store = instance;
                    if (store == null) {
                        store = new CredentialStore();
                        instance = store;
                    }
                }
            }
            return store;
        }
    }
}
