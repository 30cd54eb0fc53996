package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Keys of this install. getKey()/getIv() are the AES key and IV that Crypto.encryptString and
 * decryptString use for the app's own encrypted values (preferences, request payloads); the
 * Companion gives the key passed when a book database file is attached.
 * <p>
 * The app's native key library (com.dordario.ev.a.a, lib "native_data") is not part of this build,
 * so the keys are made on the first start of this install and kept in the app's private,
 * not-backed-up storage. They open only what this install has encrypted: values that came
 * encrypted with the app (such as the preference defaults) stay unreadable.
 */
public final class DatabaseKeyProvider {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;

    private static final String STORE = "key_store";
    private static final String KEY_KEY = "k";
    private static final String KEY_IV = "i";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static volatile DatabaseKeyProvider instance;

    private final String key;
    private final String iv;

    private DatabaseKeyProvider(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * The provider, or null until Companion.init has run (Crypto then reports that it is not
     * initialized).
     */
    public static DatabaseKeyProvider getInstance() {
        return instance;
    }

    /** 32 characters: an AES-256 key as bytes. */
    public String getKey() {
        return key;
    }

    /** 16 characters: the CBC initialisation vector as bytes. */
    public String getIv() {
        return iv;
    }

    private static String randomText(SecureRandom random, int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return text.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Loads the keys of this install, making them on the first start. */
        public synchronized void init(Context context) {
            if (instance != null) {
                return;
            }
            SharedPreferences store = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
            String key = store.getString(KEY_KEY, null);
            String iv = store.getString(KEY_IV, null);
            if (key == null || key.length() != 32 || iv == null || iv.length() != 16) {
                SecureRandom random = new SecureRandom();
                key = randomText(random, 32);
                iv = randomText(random, 16);
                store.edit().putString(KEY_KEY, key).putString(KEY_IV, iv).commit();
            }
            instance = new DatabaseKeyProvider(key, iv);
        }

        /**
         * Key for the attached book database file of book (1..6). The platform SQLite that stands in
         * for SQLCipher opens plain files and ignores it.
         */
        public String getKey(Context context, int book) {
            init(context);
            return instance.key + book;
        }

        public String getDatabaseKey(Context context, int book) {
            return getKey(context, book);
        }
    }
}
