package unnamed;

/**
 * A row of a swipe list (ItemList): an item with a stable id.
 */
public interface ListItem {
    long getId();
}
