package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

/**
 * The service player as its media session (MediaSessionController) and notification read it, with
 * the PlaybackService calls under the names SoundPlayerController gives them.
 */
public interface SoundHelper extends SoundPresenter, SoundPlayerController2 {
    SoundServiceType getServiceType();

    String getCurrentMediaId();

    /** What the notification shows of the item playing. */
    TrackMetadata getSoundPlayer();

    /** Plays a queue (the play-all modes). */
    void playAll(StateHolder queue);

    void onRepeatChanged(boolean repeat, String soundFileName);

    void onError(int errorCode);

    long getPosition();

    long getDuration();

    float getSpeedFactor();

    @Override
    default TrackMetadata getMetadata() {
        return getSoundPlayer();
    }

    @Override
    default void setPlaybackState(StateHolder state) {
        playAll(state);
    }

    @Override
    default void setResumeFlag(boolean value, String soundFileName) {
        onRepeatChanged(value, soundFileName);
    }

    @Override
    default void onErrorCode(int errorCode) {
        onError(errorCode);
    }

    /** Stops and clears the player (AbstractSoundPlayer.reset). */
    default void resetPlayer() {
        reset();
    }

    default long getCurrentPosition() {
        return getPosition();
    }

    default float getPlaybackSpeed() {
        return getSpeedFactor();
    }

    default String getMediaId() {
        return getCurrentMediaId();
    }
}
