package unnamed;

/**
 * The presenter side of a sound service connection: it can show a message, and gives the bound
 * service (null while none is bound) and lets it go.
 */
public interface SoundPlayerPresenter {
    void showMessage(int message);

    SoundService getDialogState();

    void dismissDialog();

    /** The local player can't play: messageRes says why (a missing file offers the sound pack). */
    default void showErrorRes(int messageRes) {
        showMessage(messageRes);
    }

    /** The sound service is not bound yet (the play is tried again shortly). */
    default void showServiceUnavailable() {
    }
}
