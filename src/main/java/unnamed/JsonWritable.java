/*
 * Contract for objects that serialize themselves into an Android JsonWriter.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

interface JsonWritable
{
    void writeTo(final JsonWriter writer) throws IOException;
}
