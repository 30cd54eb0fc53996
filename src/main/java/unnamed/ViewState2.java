/*
 * Mutable view state holding a count, four boolean flags and a title and subtitle; callers read
 * each through getters and change count, active, enabled, visible, title and subtitle through
 * setters, while ready is only readable and starts false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState2 {
    /**
     * count starts at zero, and setCount stores any int, negatives included.
     */
    private int count;

    /**
     * Every flag here starts false until its setter is called.
     */
    private boolean active;

    private boolean enabled;

    private boolean visible;

    private boolean ready;

    public final boolean isVisible() {
        return visible;
    }

    private boolean initialized = true;

    public final int getCount() {
        return count;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Title and subtitle start empty rather than null, and their setters pass the value through
     * Intrinsics.checkNotNullParameter first.
     */
    private String title = "";

    private String subtitle = "";

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setSubtitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        subtitle = s;
    }

    public final void setTitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        title = s;
    }
}
