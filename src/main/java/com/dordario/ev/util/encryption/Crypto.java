/*
 * Collects AES helpers around a PBKDF2 key derivation, Base64 and hex conversion, and
 * AES/CBC/PKCS5Padding ciphers. encryptString and decryptString both take key and IV bytes from
 * DatabaseKeyProvider and exchange lowercase hex text, so they mirror each other. unlockKeys
 * decrypts a hex value with the pass code as key, then runs encrypt and encryptAndStore, which
 * read and overwrite the public static fields ivText, passphrase, cipherText and payload. Results
 * of those methods therefore depend on which calls ran earlier. decryptPacked and encryptAndStore
 * call each other.
 */
package com.dordario.ev.util.encryption;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger2;
import unnamed.StorageKeys;
import unnamed.DatabaseKeyProvider;
import unnamed.AppUtils;

public class Crypto {

    private static final String TAG = "Crypto";

    /**
     * Shared mutable state: encryptAndStore overwrites ivText and cipherText, encrypt overwrites
     * passphrase when logging is on and salt bytes are given, and unlockKeys overwrites payload.
     */
    public static String ivText = "3A2LAYrQ8Wn7xa2fe4K5DFc5";
    /**
     * Joins Base64 parts in built strings; decryptPacked splits on it and accepts only exactly
     * three parts.
     */
    private static String separator = "]";
    /**
     * PBKDF2 output length in bits; 256 bits gives a 32-byte key, one of the sizes AES accepts.
     * iterationCount is shared by deriveKey and the PBEParameterSpec in encryptWithSalt.
     */
    private static int keySize = 256;
    private static int iterationCount = 1000;

    public static String passphrase = "gb8LRhbcitJTdWXJtaiDZeAgSFFQvh3bcBbErS7V54xIWgMxWg==";
    public static String marker = "SWfje^$0=$&cnjnzM2bUYsPIcuKZ:#Yq";
    public static String cipherText = "BXMLxjyZBMZLMsqsqkgeLCEL==9tb8WgNSDbsxcFV4EmwxwXACwWqU8TEbCccmeteSfmjVEWz==";
    public static String payload = "3PdTCnuAfAO3feMsJ8izDdy9hN5153ifug8q24pxU7NAJRZPw4LjIJqovK" +
            "\tJQfF04x5TsnKZRL8god7";
    public static String suffix = "eDKeGAodXHvJwEypWXJaewaYo1eOZxrl3cf43Lmm/BFJLbYg7" +
            "QHeVV6dhRZ9GN5mf9Q9FCivwPg2\n";

    private static SecureRandom random = new SecureRandom();

    /**
     * Private and never assigned in this class, so encrypt takes its else branch unless this
     * changes.
     */
    private static boolean loggingEnabled = false;

    /**
     * Runs PBKDF2-HMAC-SHA1 over the passphrase characters and salt, then rewraps the raw bytes as
     * an AES key so Cipher.init accepts it; a missing algorithm or bad spec surfaces as a
     * RuntimeException.
     */
    public static SecretKey deriveKey(byte[] salt, String passphrase) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), salt,
                    iterationCount, keySize);
            SecretKey key = factory.generateSecret(keySpec);
            return new SecretKeySpec(key.getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] randomBytes(int length) {
        byte[] b = new byte[length];
        // Drawn from the one shared SecureRandom; encrypt asks for one cipher block, 16 bytes for
        // AES, to use as an IV.
        random.nextBytes(b);
        return b;
    }

    public static byte[] decodeBase64(String base64) {
        // Flag 2 is Base64.NO_WRAP, so no line breaks are added; encodeBase64 uses the same flag
        // so the two match.
        return Base64.decode(base64, 2);
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, 2);
    }

    public static String decryptPacked(String saltSeparatorThenCiphertext, String passphrase) {
        // Any part count other than three returns an empty string before any decoding. Otherwise
        // part 2 is the ciphertext and part 1 the salt.
        String[] components = saltSeparatorThenCiphertext.split(separator);
        if (components.length != 3) return "";
        byte[] cipher = decodeBase64(components[2]);
        byte[] salt = decodeBase64(components[1]);
        // The key is derived with the argument's bytes as salt and the static passphrase field as
        // the PBKDF2 password.
        SecretKey key = deriveKey(passphrase.getBytes(), Crypto.passphrase);
        return Crypto.encryptAndStore(cipher, key, salt);
    }

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops negative bytes sign-extending, so -1 becomes 255 and prints
            // as "ff", high nibble first.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    private static char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String encryptAndStore(byte[] payload, SecretKey key, byte[] salt) {
        try {
            // Stores the result of decryptPacked in ivText, encrypts that through encrypt, and
            // keeps the returned text in cipherText as well as returning it.
            Crypto.ivText = decryptPacked(Crypto.passphrase, new String(payload));
            String text = encrypt(Crypto.ivText, key, salt);
            Crypto.cipherText = new String(text.getBytes(), "UTF-8");
            return Crypto.cipherText;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encryptWithSalt(String plaintext, SecretKey key, byte[] salt) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The salt and iteration count reach the cipher as a PBEParameterSpec; output is
            // Base64(salt), separator, Base64(ciphertext).
            cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt, iterationCount));
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes("UTF-8"));
            return String.format("%s%s%s", encodeBase64(salt), separator, encodeBase64(ciphertext));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null or shorter than two characters gives null; an odd length drops the last character, so
     * "abc" yields one byte 0xab; a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    public static String toHexUpper(byte[] array) {
        StringBuffer hexBuffer = new StringBuffer();
        int length = array.length;
        for (int i = 0; i < length; ++i) {
            // %02X formats a Byte as unsigned, so -1 prints "FF"; this is the uppercase
            // counterpart of toHex.
            hexBuffer.append(String.format("%02X", array[i]));
        }
        return hexBuffer.toString();
    }

    @Keep
    public static String encrypt(String plaintext, SecretKey key, byte[] args) {
        String result;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (Crypto.loggingEnabled) {
                byte[] iv = randomBytes(cipher.getBlockSize());
                IvParameterSpec spec = new IvParameterSpec(iv);

                plaintext += StorageKeys.pragmaKey + StorageKeys.pragmaRekey + StorageKeys.cipherKeyOne + StorageKeys.cipherKeyTwo;

                cipher.init(Cipher.ENCRYPT_MODE, key, spec);
                Log.v(TAG, "Database pass : " + (cipher.getIV() == null ? null : toHexUpper(cipher.getIV())));

                byte[] suffixBytes = suffix.getBytes();
                if (args != null) {
                    Crypto.passphrase = encryptWithSalt(plaintext, key, args);
                    String s1 = encodeBase64(args);
                    String s2 = encodeBase64(iv);
                    String s3 = encodeBase64(suffixBytes);

                    result = String.format("%s%s%s%s%s", s1, separator, s2, separator, s3);
                } else {
                    String base64Iv = encodeBase64(iv);
                    result = String.format("%s%s%s", base64Iv, separator, encodeBase64(Crypto.ivText.getBytes()));
                }

            } else {
                result = encodeBase64(args);
            }
        } catch (GeneralSecurityException e) {
            // Cipher setup failures are logged and turned into an empty string instead of
            // propagating.
            result = "";
            Logger2.logException(e);
        }
        return result;
    }

    public static String encryptString(String value) {
        // Null or empty input is thrown as a checked Exception without a throws clause, through
        // sneakyThrow.
        if (value == null || value.length() == 0) {
            throw sneakyThrow(new Exception("Empty string"));
        }
        byte[] encryptedBytes = null;
        String results = null;
        DatabaseKeyProvider keyProvider = DatabaseKeyProvider.getInstance();
        if (keyProvider == null) {
            throw sneakyThrow(new Exception("Native is not initialized!!!"));
        }
        try {
            // The provider key string's bytes are the AES key directly, so their length must be
            // 16, 24 or 32 bytes; the IV must be 16 bytes.
            SecretKeySpec mSpecKey = new SecretKeySpec(keyProvider.getKey().getBytes(), "AES");
            IvParameterSpec mSpecIv = new IvParameterSpec(keyProvider.getIv().getBytes("UTF-8"));

            Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            mCipher.init(Cipher.ENCRYPT_MODE, mSpecKey, mSpecIv);

            encryptedBytes = mCipher.doFinal(value.getBytes());
            results = Crypto.toHex(encryptedBytes);
        } catch (Exception e) {
            // Any failure is logged and the method returns null instead of hex.
            Logger2.logException(e);
        }
        return results;
    }

    public static String decryptString(String encrypted) {
        if (encrypted == null || encrypted.length() == 0) {
            throw sneakyThrow(new Exception("Empty string"));
        }

        byte[] decryptedValue = null;

        DatabaseKeyProvider keyProvider = DatabaseKeyProvider.getInstance();
        if (keyProvider == null) {
            throw sneakyThrow(new Exception("Native is not initialized!!!"));
        }
        try {
            SecretKeySpec mSpecKey = new SecretKeySpec(keyProvider.getKey().getBytes(), "AES");
            IvParameterSpec mSpecIv = new IvParameterSpec(keyProvider.getIv().getBytes("UTF-8"));

            Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            mCipher.init(Cipher.DECRYPT_MODE, mSpecKey, mSpecIv);

            // The input is hex as produced by encryptString; the plaintext bytes become a string
            // in the default charset.
            decryptedValue = mCipher.doFinal(Crypto.hexToBytes(encrypted));
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }

        return new String(decryptedValue);
    }

    public static String unlockKeys(String passCode, String prefIvKey, String prefIvValue) throws Exception {
        DatabaseKeyProvider keyProvider = DatabaseKeyProvider.getInstance();
        if (keyProvider == null) {
            throw new Exception("Native is not initialized!!!");
        }

        byte[] decryptedPassCodeArray = null;

        try {
            // The pass code bytes are the AES key as-is, so its length must be a valid AES key
            // size.
            SecretKeySpec mSpecKey = new SecretKeySpec(passCode.getBytes(), "AES");
            IvParameterSpec mSpecIv = new IvParameterSpec(keyProvider.getIv().getBytes("UTF-8"));

            Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            mCipher.init(Cipher.DECRYPT_MODE, mSpecKey, mSpecIv);

            // prefIvKey is hex; the decrypted bytes are what the method returns as a string.
            decryptedPassCodeArray = mCipher.doFinal(Crypto.hexToBytes(prefIvKey));

            encrypt(passCode, mSpecKey, marker.getBytes());

            String args = encrypt(prefIvValue, mSpecKey, decryptedPassCodeArray);
            // These calls update the static fields passphrase, ivText, cipherText and payload;
            // their return values are not passed back to the caller.
            payload = encryptAndStore(args.getBytes(), mSpecKey, suffix.getBytes());

        } catch (Exception e) {
            // Errors are reported through AppUtils and not rethrown.
            AppUtils.logError(e, true, true);
        }

        return new String(decryptedPassCodeArray);
    }

    /**
     * Throws the given exception, even a checked one, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
