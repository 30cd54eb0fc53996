package unnamed;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * One row of the navigation drawer's list (NavigationDrawerController). Its id is also the
 * action reported when the row is clicked.
 */
public abstract class DrawerItem {
    private final int id;

    protected DrawerItem(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    /**
     * A clickable row: icon, title and an optional badge. A badge count below 0 hides the badge,
     * 0 shows it without a number.
     */
    public static class Entry extends DrawerItem {
        private int titleRes;
        private IIcon icon;
        private int badgeCount = -1;

        public Entry(int id) {
            super(id);
        }

        public final int getTitle() {
            return titleRes;
        }

        public final void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public final IIcon getIcon() {
            return icon;
        }

        public final void setIcon(IIcon icon) {
            this.icon = icon;
        }

        public final int getBadgeCount() {
            return badgeCount;
        }

        public final void setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
        }

        public final Integer getAction() {
            return getId();
        }
    }

    /** A row drawn with a bigger icon and text. */
    public static class LargeEntry extends Entry {
        public LargeEntry(int id) {
            super(id);
        }
    }

    /** A row of the drawer's first group. */
    public static class Builder extends Entry {
        public Builder(int id) {
            super(id);
        }
    }

    /** A row of the group below the divider. */
    public static class Secondary extends Builder {
        public Secondary(int id) {
            super(id);
        }
    }

    /** A divider line between the groups. */
    public static final class Divider extends DrawerItem {
        public Divider(int id) {
            super(id);
        }
    }
}
