package unnamed;

/**
 * View that can be suspended and asked whether it is.
 */
public interface Suspendable extends FragmentPresenter {
    boolean isSuspended();

    void suspend();
}
