package unnamed;

/**
 * A presenter that follows its screen's start and pause.
 */
public interface LifecycleAware {
    void onStart();

    void onPause();
}
