/*
 * An empty Gson TypeToken subclass whose captured type argument is Object.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class EmptyPresenterHolder extends TypeToken<Object> {}
