/*
 * Maps a whole untyped list of items to a single result, whose type each implementation chooses.
 */
package unnamed;

import java.util.List;

public interface ListMapper2 {
    Object map(List items);
}
