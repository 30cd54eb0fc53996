/*
 * Gson type token capturing List<? extends TicketModel.SortType> for generic deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListTypeToken extends TypeToken<List<? extends TicketModel.SortType>> {
    ListTypeToken() {
    }
}
