package unnamed;

/**
 * A page of the unit screen that can consume a back press.
 */
public interface BackAwareFragment {
    boolean onBackPressed();
}
