package unnamed;

/**
 * One choice in a settings list (ItemAdapter): its position in the list (also its value), its
 * label and whether it is ticked. A SingleChoice list keeps one item selected (radio buttons); a
 * MultiChoice item is switched on and off by itself (check boxes).
 */
public abstract class SettingItem {
    public static final int VIEW_TYPE_SINGLE_CHOICE = 0;
    public static final int VIEW_TYPE_MULTI_CHOICE = 1;

    private final int index;
    private final String title;
    private boolean selected;

    protected SettingItem(int index, String title, boolean selected) {
        this.index = index;
        this.title = title;
        this.selected = selected;
    }

    /** Position of the item in its list. */
    public final int getIndex() {
        return index;
    }

    /** The value the item stands for: its position. */
    public final int getValue() {
        return index;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** VIEW_TYPE_SINGLE_CHOICE or VIEW_TYPE_MULTI_CHOICE (see SettingItemHolderFactory). */
    public abstract int getViewType();

    /** Item of a list where exactly one item is selected. */
    public static final class SingleChoice extends SettingItem {
        public SingleChoice(int index, String title, boolean selected) {
            super(index, title, selected);
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_SINGLE_CHOICE;
        }
    }

    /** Item that is switched on and off on its own. */
    public static final class MultiChoice extends SettingItem {
        public MultiChoice(int index, String title, boolean selected) {
            super(index, title, selected);
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_MULTI_CHOICE;
        }
    }
}
