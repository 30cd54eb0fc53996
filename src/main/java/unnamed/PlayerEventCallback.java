/*
 * Adapts the media2 player callback to a PlayerEventHandler and drops the player argument. State
 * changes go through the handler's onPlayerStateChanged, which passes them to handleInfo by
 * default.
 */
package unnamed;

import androidx.media2.common.MediaItem;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The media player's callback of a sound player: passes state changes, completion and errors on
 * to its PlayerEventHandler.
 */
public final class PlayerEventCallback extends MediaPlayer.PlayerCallback {
    private final PlayerEventHandler handler;

    public PlayerEventCallback(PlayerEventHandler handler) {
        // A null handler fails here, at construction, rather than at the first event.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    @Override
    public void onPlayerStateChanged(SessionPlayer player, int playerState) {
        handler.onPlayerStateChanged(playerState);
    }

    @Override
    public void onPlaybackCompleted(SessionPlayer player) {
        handler.notifyCompletion();
    }

    @Override
    public void onError(MediaPlayer mp, MediaItem item, int what, int extra) {
        // Only the item and the what code are passed on; extra is dropped.
        handler.onError(item, what);
    }
}
