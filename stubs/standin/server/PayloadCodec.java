// Small stand-in for the app's own server, which can't be had: this is how it reads and writes the
// encrypted values of the app's protocol. It calls the app's own Crypto (the cipher the app uses for
// its request payloads and its stored server lists); it has no cipher of its own.
package standin.server;

import com.dordario.ev.util.encryption.Crypto;

/**
 * Encrypts and decrypts the values the app exchanges with its server. The app builds its payloads
 * with AppUtils.encryptJson (JSON text through Crypto.encryptString) and reads its stored server
 * lists with Crypto.decryptString, so the server uses the same two calls.
 */
public interface PayloadCodec {
    /** The encrypted form of text; throws when the app's cipher is not ready. */
    String encrypt(String text);

    /** The plain text of an encrypted value; null when it does not decrypt. */
    String decrypt(String encrypted);

    /** The app's Crypto, with whatever key the app's key provider holds in this process. */
    PayloadCodec APP = new PayloadCodec() {
        @Override
        public String encrypt(String text) {
            String encrypted = Crypto.encryptString(text);
            if (encrypted == null) {
                throw new IllegalStateException("the app's Crypto gave no value");
            }
            return encrypted;
        }

        @Override
        public String decrypt(String encrypted) {
            if (encrypted == null || encrypted.isEmpty()) {
                return null;
            }
            try {
                return Crypto.decryptString(encrypted);
            } catch (Throwable e) {
                return null;
            }
        }
    };
}
