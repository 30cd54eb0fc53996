package unnamed;

import androidx.media2.common.MediaItem;

/**
 * What a sound player does with the events of its media player (AbstractSoundPlayer implements
 * it; PlayerEventCallback feeds it).
 */
public interface PlayerEventHandler {

    /** The item could not be played; errorCode is the player's error. */
    void onError(MediaItem item, int errorCode);

    /** The item played to its end. */
    void notifyCompletion();

    /** The player's state changed: 1 paused, 2 playing (media2 player states). */
    void handleInfo(int state);

    /** The player's state changed (handed on to handleInfo unless a player does more). */
    default void onPlayerStateChanged(int state) {
        handleInfo(state);
    }
}
