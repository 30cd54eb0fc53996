/*
 * Gson TypeToken subclass fixed to Object, capturing that type for Gson's reflection.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectHolder extends TypeToken<Object> {}
