package unnamed;

/**
 * The presenter side of a sound service connection: it can show a message, and gives the bound
 * service (null while none is bound) and lets it go.
 */
public interface SoundPlayerPresenter {
    void showMessage(int message);

    SoundService getDialogState();

    void dismissDialog();
}
