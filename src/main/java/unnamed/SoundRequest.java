package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

/**
 * What to play: a file (a word's text or a reading's file name), optionally a part of it (start
 * and end in milliseconds, -1 for the end), with what the playback notification shows.
 */
public final class SoundRequest {
    private int position = -1;
    private int remainderStart = -1;
    private String message;
    private final String fileName;
    private int start;
    private int end = -1;
    private int unit;
    private int unitId;
    private int pageNumber;
    private SoundServiceType serviceType;
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String imagePath = "";

    public SoundRequest(String fileName) {
        this.fileName = fileName;
    }

    /** Kotlin's default-argument constructor: bit 1 of mask gives the empty file name. */
    public SoundRequest(String fileName, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : fileName);
    }

    /** A copy to change (a play-all item is copied before it plays). */
    public SoundRequest copy() {
        SoundRequest copy = new SoundRequest(fileName);
        copy.start = start;
        copy.end = end;
        copy.unit = unit;
        copy.unitId = unitId;
        copy.pageNumber = pageNumber;
        copy.serviceType = serviceType;
        copy.title = title;
        copy.subtitle = subtitle;
        copy.description = description;
        copy.imagePath = imagePath;
        copy.position = position;
        copy.remainderStart = remainderStart;
        copy.message = message;
        return copy;
    }

    /** The folder of the file: its book's (a word's fileName is a whole path already). */
    public String getFolder() {
        return String.valueOf(getBookId());
    }

    /** The book: a reading's (unitId) or else a word's (unit). */
    public int getBookId() {
        return unitId != 0 ? unitId : unit;
    }

    public int getStartPosition() {
        return start;
    }

    public int getEndPosition() {
        return end;
    }

    public int getStartTime() {
        return start;
    }

    public void setStartTime(int start) {
        this.start = start;
    }

    public int getEndTime() {
        return end;
    }

    public void setEndTime(int end) {
        this.end = end;
    }

    /** Place in a play-all queue, from 1 (-1: none). */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Where a second part of the file starts, played after [start, end) (-1: none). */
    public boolean hasRemainder() {
        return remainderStart >= 0;
    }

    public int getRemainderStart() {
        return remainderStart;
    }

    public void setRemainderStart(int remainderStart) {
        this.remainderStart = remainderStart;
    }

    /** Shown by the notification instead of the subtitle (null: none). */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The same part of the same file in the same mode. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SoundRequest)) {
            return false;
        }
        SoundRequest that = (SoundRequest) other;
        return java.util.Objects.equals(fileName, that.fileName) && start == that.start && end == that.end
                && serviceType == that.serviceType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(fileName, start, end, serviceType);
    }

    public String getFileName() {
        return fileName;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /** A word's book. */
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /** A reading's book. */
    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /** A reading's unit. */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public SoundServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(SoundServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
