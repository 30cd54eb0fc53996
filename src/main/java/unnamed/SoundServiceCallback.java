package unnamed;

/**
 * The sound service as its player (SoundPlayerController) reports to it; the service hands it on
 * to the screens as local broadcasts and to the notification.
 */
public interface SoundServiceCallback {
    void showProgress(SoundProgress progress);

    void updateView(PlaybackEvent viewUpdateModel);

    void showContent(SoundLoadState model);

    void showError(int messageRes, boolean leaveForeground);

    void updateNotification(boolean foreground);

    void close();

    void detachFromPresenter();

    /** The player went on to book's unit (the reading of another unit). */
    void showContentAt(int book, int unit);

    default void updateProgress(SoundProgress progress) {
        showProgress(progress);
    }

    default void showMessage(int messageRes, boolean leaveForeground) {
        showError(messageRes, leaveForeground);
    }

    /** Where a play-all run stands (the screens follow the word playing). */
    default void saveState(SoundLoadState state) {
        showContent(state);
    }

    default void onUnitPlayed(int book, int unit) {
        showContentAt(book, unit);
    }

    /** The player lost its context: nothing more can load, the service closes. */
    default void onContextLost() {
        close();
    }
}
