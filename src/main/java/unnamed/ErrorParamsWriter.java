/*
 * Writes an optional error description as a nested JSON object named params, into a JsonWriter
 * that is already positioned inside an object.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public final class ErrorParamsWriter implements JsonWritable
{
    public final String errorDescription;
    
    public ErrorParamsWriter(final String errorDescription) {
        this.errorDescription = errorDescription;
    }
    
    @Override
    public final void writeTo(final JsonWriter jsonWriter) throws IOException {
        final int flags = JsonEventState.flags;
        jsonWriter.name("params").beginObject();
        final String errorDescription = this.errorDescription;
        // With no description the output is an empty object, "params":{}.
        if (errorDescription != null) {
            jsonWriter.name("error_description").value(errorDescription);
        }
        jsonWriter.endObject();
    }
}
