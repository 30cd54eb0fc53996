package unnamed;

/**
 * Where a sound player (AbstractSoundPlayer.getListener) sends its progress, view state, errors
 * and completions.
 */
public interface SoundPlayerController2 {
    void onCompletion();

    void onViewUpdate(PlaybackEvent viewUpdate);

    void onProgress(SoundProgress progress);

    void onErrorCode(int errorCode);
}
