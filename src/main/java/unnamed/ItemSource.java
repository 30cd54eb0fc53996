/*
 * Supplies the items that match a filter string and takes one listener.
 */
package unnamed;

import java.util.List;

public interface ItemSource {

    void setListener(final ItemListener listener);

    List loadItems(final String filter);

}
