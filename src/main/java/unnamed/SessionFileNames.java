/*
 * Derives two per-session file names once, in the static initializer, from the session config name
 * encoded as URL-safe Base64 without line breaks.
 */
package unnamed;

import android.util.Base64;

public final class SessionFileNames {
   private static final String sessionDataName;
   private static final String sessionKeyEncoded;
   private static final String sessionSettingsName;
   public static final SessionFileNames INSTANCE;

   public final String getSessionDataName() {
      return sessionDataName;
   }

   public final String getSessionSettingsName() {
      return sessionSettingsName;
   }

   private SessionFileNames() {
   }

   static {
      INSTANCE = new SessionFileNames();
      byte[] nameBytes = StringUtils2.toBytes(SessionConfig.INSTANCE.getName());
      // 10 = Base64.NO_WRAP | Base64.URL_SAFE
      String encoded = Base64.encodeToString(nameBytes, 10);
      sessionKeyEncoded = encoded;
      // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', so the encoded part adds
      // no path separators; the two names differ only in their suffix.
      sessionDataName = "firebase_session_" + sessionKeyEncoded + "_data";
      sessionSettingsName = "firebase_session_" + sessionKeyEncoded + "_settings";
   }
}
