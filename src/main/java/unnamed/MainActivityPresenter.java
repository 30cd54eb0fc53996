package unnamed;

/**
 * The part of the main screen's presenter that MainFragment reaches through MainActivity.
 */
public interface MainActivityPresenter {

    /** Runs the startup prompts again (the main fragment was started again). */
    void onRestart();
}
