package unnamed;

import java.util.List;

/**
 * Exists only so that its d() gives ListMapper the List<SortType> type used for parsing.
 */
public final class ListTypeToken extends kr3<List<? extends TicketModel.SortType>> {
    ListTypeToken() {
    }
}
