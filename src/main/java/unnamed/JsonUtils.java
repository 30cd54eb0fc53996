/*
 * Checks whether a string parses as a JSON object, via a stateless companion singleton.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public abstract class JsonUtils {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An empty string returns false without parsing, and so does any text that JSONObject
         * rejects, including a JSON array such as "[1]". A null argument fails at length() before
         * the try block.
         */
        public final boolean isValidJson(String str) {
            if (str.length() == 0) {
                return false;
            }
            try {
                new JSONObject(str);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
