package unnamed;

/**
 * The part of the main screen's presenter that the translation-language screen reaches through
 * MainActivity: while that screen is open, the startup prompts wait.
 */
public interface ListFragmentView {

    void setPendingRequest(boolean pendingRequest);

    default void setShowingTranslateSet(boolean showing) {
        setPendingRequest(showing);
    }
}
