// Small stand-in for androidx.media2 (media2-common), which is not served here: the player states
// and the callback that players report to.
package androidx.media2.common;

public abstract class SessionPlayer implements AutoCloseable {
    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PAUSED = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_ERROR = 3;

    /** What a player reports. Every method does nothing unless overridden. */
    public abstract static class PlayerCallback {
        /** The state changed to one of the PLAYER_STATE_ values. */
        public void onPlayerStateChanged(SessionPlayer player, int playerState) {
        }

        public void onCurrentMediaItemChanged(SessionPlayer player, MediaItem item) {
        }

        /** The item played to its end (or to its end position). */
        public void onPlaybackCompleted(SessionPlayer player) {
        }

        public void onPlaybackSpeedChanged(SessionPlayer player, float playbackSpeed) {
        }

        public void onSeekCompleted(SessionPlayer player, long position) {
        }
    }
}
