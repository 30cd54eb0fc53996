/*
 * Gson TypeToken subclass capturing Object as its type argument.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectSerializer extends TypeToken<Object> {}
