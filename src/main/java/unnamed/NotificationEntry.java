package unnamed;

public final class NotificationEntry {

    /**
     * These fields have no setters; strings start empty rather than null, and time starts at 0.
     */
    @Exported
    @JsonName("type")
    private String type = "";

    @Exported
    @JsonName("title")
    private String title = "";

    @Exported
    @JsonName("time")
    private long time;

    @Exported
    @JsonName("action")
    private String action = "";

    public final String getAction() {
        return action;
    }

    public final long getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
