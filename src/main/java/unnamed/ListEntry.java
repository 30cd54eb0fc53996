package unnamed;

/**
 * One book row of the Learn tab: the number of words left to learn in the book, and whether the
 * book is locked (the lock overlay is shown over the row).
 */
public final class ListEntry {
    private int count;
    private final boolean overlayVisible;

    public ListEntry(int count, boolean overlayVisible) {
        this.count = count;
        this.overlayVisible = overlayVisible;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }
}
