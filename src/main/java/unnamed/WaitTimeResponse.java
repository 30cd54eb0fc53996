/*
 * Parses a JSON object for its nextRequestWaitMillis field into a WaitTimeResponse built by
 * fromWaitMillis. parse returns at the first matching field and skips every other field. It throws
 * IOException if the object ends without that field, and the reader is closed on every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class WaitTimeResponse {
    static WaitTimeResponse fromWaitMillis(long millis) {
        return new FixedWaitTimeResponse(millis);
    }

    public static WaitTimeResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A string value such as "5000" goes through Long.parseLong, which throws
                    // NumberFormatException if the string is not a number.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return fromWaitMillis(Long.parseLong(jsonReader.nextString()));
                    }
                    return fromWaitMillis(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public abstract long getWaitMillis();
}
