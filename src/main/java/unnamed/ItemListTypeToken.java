/*
 * Gson type token capturing the generic type List<? extends SortMode> for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ItemListTypeToken extends TypeToken<List<? extends SortMode>> {
    ItemListTypeToken() {
    }
}
