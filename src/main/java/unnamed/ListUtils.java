/*
 * Static helper that reverses a list in place after rejecting a null receiver.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

abstract class ListUtils extends ListUtilsBase {
    public static final void reverseList(List list) {
        NullChecks.requireParameter(list, "<this>");
        Collections.reverse(list);
    }
}
