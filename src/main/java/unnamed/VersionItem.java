package unnamed;

/**
 * One level of the database-update list: id (1-based, the book), title, icon, and whether an
 * update of it was started and not finished.
 */
public final class VersionItem {
    private int id;
    private String title = "";
    private int iconResId = -1;
    private boolean locked;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * True while an update of this level is incomplete.
     */
    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
