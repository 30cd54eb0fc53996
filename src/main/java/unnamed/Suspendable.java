package unnamed;

/**
 * Presenter whose pending request a back press cancels (cancelIfPending).
 */
public interface Suspendable extends FragmentPresenter {
    boolean cancelIfPending();

    void suspend();
}
