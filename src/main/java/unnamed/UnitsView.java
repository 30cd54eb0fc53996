package unnamed;

/**
 * The units list screen (UnitsFragment).
 */
public interface UnitsView extends UnitWordView {
    /** The navigation action of the screen's search item. */
    int getMenuId();
}
