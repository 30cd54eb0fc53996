package unnamed;

/**
 * A presenter whose screen tells it when it is destroyed.
 */
public abstract class BasePresenter extends ActivityBoundPresenter {
    /**
     * Lets go of the activity.
     */
    public void onDestroy() {
        attachActivity(null);
    }
}
