package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

/**
 * What to play: a file (a word's text or a reading's file name), optionally a part of it (start
 * and end in milliseconds, -1 for the end), with what the playback notification shows.
 */
public final class SoundRequest {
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
