/*
 * Holds an ordered list of JsonElement values, storing the JSON null singleton in place of null,
 * with equality and hashing delegated to the backing ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of JSON elements.
 */
public final
class ElementList extends JsonElement implements Iterable<JsonElement> {
    private final ArrayList<JsonElement> elements;

    public ElementList() {
        elements = new ArrayList<JsonElement>();
    }

    @Override
    public boolean equals(Object obj) {
        // Order matters: two lists are equal only if they hold equal elements in the same order.
        return (obj == this || (obj instanceof ElementList && ((ElementList) obj).elements.equals(elements)));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        // Returns the backing list's iterator, so its remove() changes this list.
        return elements.iterator();
    }

    public void addElement(JsonElement jsonElement) {
        if (jsonElement == null) {
            // Storing the singleton keeps Java nulls out of the list, so iteration never yields
            // null.
            jsonElement = JsonNullElement.INSTANCE;
        }
        elements.add(jsonElement);
    }

}
