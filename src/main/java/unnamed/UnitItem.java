package unnamed;

/**
 * A row of a book's units list: "Unit n", the unit's reading title, its learning counts, whether
 * it is open and the ad-unlock count shown as a badge.
 */
public final class UnitItem {
    private final String title;
    private int number;
    private String path = "";
    private String audioPath = "";
    private UnitLearningStatus status;
    private boolean unlocked;
    private int badge;

    public UnitItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /** The title of the unit's reading. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public UnitLearningStatus getStatus() {
        return status;
    }

    public void setStatus(UnitLearningStatus status) {
        this.status = status;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
