/*
 * Wraps a private HashMap that each instance creates empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FlashcardIndex {
    private final Map entries = new HashMap();
}
