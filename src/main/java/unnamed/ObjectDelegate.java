/*
 * Gson TypeToken subclass fixed to the Object type, with no members of its own.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectDelegate extends TypeToken<Object> {
}
