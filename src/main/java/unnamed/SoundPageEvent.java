package unnamed;

/**
 * The player went on to the reading of another unit (PLAY_ALL_READING): book (unitId) and unit
 * (pageNumber) now playing.
 */
public final class SoundPageEvent {
    private final int unitId;
    private final int pageNumber;
    private final boolean pageChanged;

    public SoundPageEvent(int unitId, int pageNumber, boolean pageChanged) {
        this.unitId = unitId;
        this.pageNumber = pageNumber;
        this.pageChanged = pageChanged;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isPageChanged() {
        return pageChanged;
    }
}
