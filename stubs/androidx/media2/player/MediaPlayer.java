// Small stand-in for androidx.media2 (media2-player), which is not served here: a player of one
// media item at a time that hands the work on to android.media.MediaPlayer. Positions and the
// duration are those of the item's clip (between its start and end positions), in milliseconds.
// Commands run at once on the calling thread; callbacks go to the executor they were registered
// with.
package androidx.media2.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.common.UriMediaItem;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class MediaPlayer extends SessionPlayer {
    /** onError's "what" when the item can't be opened or played. */
    public static final int PLAYER_ERROR_UNKNOWN = 1;
    public static final int PLAYER_ERROR_IO = -1004;

    /** Adds errors and infos to the callbacks of SessionPlayer. */
    public abstract static class PlayerCallback extends SessionPlayer.PlayerCallback {
        public void onError(MediaPlayer mp, MediaItem item, int what, int extra) {
        }

        public void onInfo(MediaPlayer mp, MediaItem item, int what, int extra) {
        }
    }

    private static final long END_CHECK_MS = 30L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Registration> callbacks = new CopyOnWriteArrayList<>();
    private android.media.MediaPlayer player;
    private AudioAttributesCompat audioAttributes;
    private MediaItem item;
    private volatile int state = PLAYER_STATE_IDLE;
    private boolean prepared;
    private float speed = 1f;

    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            synchronized (MediaPlayer.this) {
                if (state != PLAYER_STATE_PLAYING || player == null || item == null) {
                    return;
                }
                long end = item.getEndPosition();
                if (end != MediaItem.POSITION_UNKNOWN && player.getCurrentPosition() >= end) {
                    player.pause();
                    completed();
                    return;
                }
            }
            handler.postDelayed(this, END_CHECK_MS);
        }
    };

    public MediaPlayer(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    // --- Callbacks ---

    public void registerPlayerCallback(Executor executor, SessionPlayer.PlayerCallback callback) {
        callbacks.add(new Registration(executor, callback));
    }

    public void unregisterPlayerCallback(SessionPlayer.PlayerCallback callback) {
        for (Registration r : callbacks) {
            if (r.callback == callback) {
                callbacks.remove(r);
            }
        }
    }

    private interface Call {
        void on(SessionPlayer.PlayerCallback callback);
    }

    private void dispatch(final Call call) {
        for (final Registration r : callbacks) {
            r.executor.execute(() -> call.on(r.callback));
        }
    }

    private void setState(final int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        dispatch(c -> c.onPlayerStateChanged(this, newState));
    }

    // --- Settings ---

    public void setAudioAttributes(AudioAttributesCompat attributes) {
        this.audioAttributes = attributes;
    }

    public AudioAttributesCompat getAudioAttributes() {
        return audioAttributes;
    }

    /** Replaces the item; it plays after prepare(). */
    public synchronized void setMediaItem(final MediaItem mediaItem) {
        releasePlatformPlayer();
        this.item = mediaItem;
        setState(PLAYER_STATE_IDLE);
        dispatch(c -> c.onCurrentMediaItemChanged(this, mediaItem));
    }

    public MediaItem getCurrentMediaItem() {
        return item;
    }

    /** The metadata of the current item, or null. */
    public MediaMetadata getPlaylistMetadata() {
        // The current item's own metadata is returned here, whereas the library's
        // getPlaylistMetadata returns the metadata given with the playlist, or null when none was
        // set.
        return item != null ? item.getMetadata() : null;
    }

    // --- Commands ---

    /** Opens the current item; the player is then paused at the item's start. */
    public synchronized void prepare() {
        final MediaItem current = item;
        if (!(current instanceof UriMediaItem)) {
            fail(current, PLAYER_ERROR_UNKNOWN, 0);
            return;
        }
        try {
            releasePlatformPlayer();
            android.media.MediaPlayer p = new android.media.MediaPlayer();
            player = p;
            if (audioAttributes != null && audioAttributes.unwrap() instanceof AudioAttributes) {
                p.setAudioAttributes((AudioAttributes) audioAttributes.unwrap());
            }
            p.setDataSource(context, ((UriMediaItem) current).getUri());
            p.setOnCompletionListener(mp -> {
                synchronized (MediaPlayer.this) {
                    if (player == mp) {
                        completed();
                    }
                }
            });
            p.setOnErrorListener((mp, what, extra) -> {
                synchronized (MediaPlayer.this) {
                    if (player == mp) {
                        fail(item, what, extra);
                    }
                }
                return true;
            });
            p.prepare();
            if (current.getStartPosition() > 0) {
                p.seekTo((int) current.getStartPosition());
            }
            prepared = true;
            setState(PLAYER_STATE_PAUSED);
        } catch (Exception e) {
            releasePlatformPlayer();
            fail(current, PLAYER_ERROR_IO, 0);
        }
    }

    public synchronized void play() {
        // A call before prepare, or while already playing, simply returns here and reports
        // nothing; the library's commands instead return a ListenableFuture whose result carries
        // an error code.
        if (!prepared || player == null || state == PLAYER_STATE_PLAYING) {
            return;
        }
        try {
            player.start();
            applySpeed();
            setState(PLAYER_STATE_PLAYING);
            handler.removeCallbacks(endCheck);
            handler.postDelayed(endCheck, END_CHECK_MS);
        } catch (IllegalStateException e) {
            fail(item, PLAYER_ERROR_UNKNOWN, 0);
        }
    }

    public synchronized void pause() {
        handler.removeCallbacks(endCheck);
        if (player != null && state == PLAYER_STATE_PLAYING) {
            try {
                player.pause();
            } catch (IllegalStateException e) {
                // Already stopped: nothing to pause.
            }
            setState(PLAYER_STATE_PAUSED);
        }
    }

    /** Back to IDLE with no item; the audio attributes and callbacks stay. */
    public synchronized void reset() {
        releasePlatformPlayer();
        item = null;
        setState(PLAYER_STATE_IDLE);
    }

    /** Moves to a position within the clip. */
    public synchronized void seekTo(final long position) {
        if (!prepared || player == null || item == null) {
            return;
        }
        long target = item.getStartPosition() + Math.max(0, position);
        player.seekTo((int) target);
        dispatch(c -> c.onSeekCompleted(this, position));
    }

    public synchronized void setPlaybackSpeed(final float playbackSpeed) {
        if (playbackSpeed <= 0f) {
            return;
        }
        this.speed = playbackSpeed;
        if (state == PLAYER_STATE_PLAYING) {
            applySpeed();
        }
        dispatch(c -> c.onPlaybackSpeedChanged(this, playbackSpeed));
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    /** Releases the platform player; the player can be used again with setMediaItem. */
    @Override
    public synchronized void close() {
        releasePlatformPlayer();
        state = PLAYER_STATE_IDLE;
    }

    // --- State ---

    public int getPlayerState() {
        return state;
    }

    /** Position within the clip, or 0 before prepare. */
    public synchronized long getCurrentPosition() {
        if (!prepared || player == null || item == null) {
            return 0;
        }
        return Math.max(0, player.getCurrentPosition() - item.getStartPosition());
    }

    /** Length of the clip, or 0 before prepare. */
    public synchronized long getDuration() {
        if (!prepared || player == null || item == null) {
            return 0;
        }
        long end = item.getEndPosition();
        long mediaEnd = player.getDuration();
        if (end == MediaItem.POSITION_UNKNOWN || (mediaEnd > 0 && end > mediaEnd)) {
            end = mediaEnd;
        }
        return Math.max(0, end - item.getStartPosition());
    }

    // --- Internals ---

    private void applySpeed() {
        if (player != null && Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                player.setPlaybackParams(params.setSpeed(speed));
            } catch (RuntimeException e) {
                // Speed not supported for this media: it plays at normal speed.
            }
        }
    }

    private void completed() {
        handler.removeCallbacks(endCheck);
        // Reported before the state change, so listeners see the end before the pause.
        dispatch(c -> c.onPlaybackCompleted(this));
        setState(PLAYER_STATE_PAUSED);
    }

    private void fail(final MediaItem failed, final int what, final int extra) {
        handler.removeCallbacks(endCheck);
        for (final Registration r : callbacks) {
            if (r.callback instanceof PlayerCallback) {
                r.executor.execute(() -> ((PlayerCallback) r.callback).onError(this, failed, what, extra));
            }
        }
        setState(PLAYER_STATE_ERROR);
    }

    private void releasePlatformPlayer() {
        handler.removeCallbacks(endCheck);
        prepared = false;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException e) {
                // Already released.
            }
            player = null;
        }
    }

    private static final class Registration {
        final Executor executor;
        final SessionPlayer.PlayerCallback callback;

        Registration(Executor executor, SessionPlayer.PlayerCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }
    }
}
