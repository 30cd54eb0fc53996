/*
 * Wraps a media2 MediaPlayer with playback flags, speed selection and a progress poller, and
 * leaves the event listener to subclasses through getListener. initPlayer must run before the
 * other calls, because mediaPlayer stays null until then. preparePlayback hands a media item to
 * the player and starts it, while pausePlayback, stop, reset and destroy move the flags back.
 * While playback is active, progressRunnable polls position and duration every 100 ms and reports
 * them to the listener. Player callbacks go through mediaPlayerListener on a single-thread
 * executor, and this class handles them in onError, notifyCompletion and handleInfo.
 */
package com.dordario.ev.view.unit.soundPlayer;

import android.content.Context;

import androidx.media.AudioAttributesCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import androidx.media2.player.MediaPlayer;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerEventCallback;
import unnamed.PlayerEventHandler;
import unnamed.SoundPlayerController2;
import unnamed.PlaybackEvent;
import unnamed.SoundProgress;
import unnamed.SoundRequest;

public abstract class AbstractSoundPlayer implements SoundPlayer, PlayerEventHandler {

    /**
     * Kotlin-style companion holding the metadata helper; the null argument selects the marker
     * constructor.
     */
    public static final Companion companion = new Companion(null);
    protected MediaPlayer mediaPlayer;
    /**
     * Starts empty, so getContext returns null and initWithContext does nothing until initPlayer
     * stores a context.
     */
    private WeakReference contextRef = new WeakReference(null);
    private final PlayerEventCallback mediaPlayerListener = new PlayerEventCallback(this);
    private SoundRequest soundData = new SoundRequest(null, 1, null);
    private SoundBarView.SoundSpeedMode speedMode = SoundBarView.SoundSpeedMode.SPEED_100;
    private boolean paused;
    /**
     * idle blocks seekTo and stops progressRunnable from reporting, while atEnd keeps handleInfo
     * from pausing once a sound has reached its end.
     */
    private boolean idle = true;
    private boolean started;
    private boolean atEnd = true;
    private boolean initialized;
    private boolean resumeOnPlay;
    private boolean progressTimerEnabled = true;
    private final Runnable progressRunnable = new Runnable() {

        @Override
        public final void run() {
            try {

                // When idle, the runnable ends without rescheduling, so the polling loop stops on
                // its own after stop or reset.
                if (!idle) {
                    if (isPlaying()) {

                        SoundProgress soundProgress = new SoundProgress(getSoundData().getFileName());
                        soundProgress.setPosition((int) getMediaPlayer().getCurrentPosition());
                        soundProgress.setDuration((int) getMediaPlayer().getDuration());
                        dispatchProgress(soundProgress);
                    }

                    // Ratio of position to duration: 9,700 of 10,000 ms gives 0.97, which passes
                    // the 0.96 check and marks the sound as at its end. A zero duration makes 0/0
                    // NaN, which fails the check.
                    float positionPercent = (float) getMediaPlayer().getCurrentPosition() / getMediaPlayer().getDuration();

                    if (positionPercent >= 0.96) {
                        atEnd = true;
                    }

                    // Reposts itself every 100 ms until paused; stopProgressTimer cancels any
                    // pending post.
                    if (!isPaused()) {
                        AppUtils.postDelayed2(this, 100L);
                    }

                }

            } catch (Exception e) {

                // Any player exception ends this poll without rescheduling and is only logged.
                AppUtils.logErrorDefault(e, false, false, 2, null);

            }
        }
    };

    private final AudioAttributesCompat buildAudioAttributes() {
        AudioAttributesCompat.Builder builder = new AudioAttributesCompat.Builder();
        builder.setLegacyStreamType(3);
        AudioAttributesCompat attributes = builder.build();
        return attributes;
    }

    private final Context getContext() {
        return (Context) contextRef.get();
    }

    /**
     * Builds the player from the stored context; a cleared reference leaves everything unchanged.
     */
    private final void initWithContext() {
        Context context = getContext();
        if (context == null) {
            return;
        } else {
            initPlayer(context);
        }
    }
    
    private final void dispatchProgress(SoundProgress progress) {
        getListener().onProgress(progress);
    }

    /**
     * Posts with no delay, so the first report comes right after play; with the timer disabled, no
     * polling starts.
     */
    private final void scheduleProgressUpdate() {
        if (progressTimerEnabled) {
            AppUtils.postDelayed2(progressRunnable, 0);
        }
    }

    private final void resetFlags() {
        paused = false;
        idle = true;
        started = false;
    }

    /**
     * Reports position 0 of 100 so listeners draw an empty bar for the current file.
     */
    private final void notifyProgressReset() {
        SoundProgress soundProgress = new SoundProgress(soundData.getFileName());
        soundProgress.setPosition(0);
        soundProgress.setDuration(100);
        dispatchProgress(soundProgress);
    }

    /**
     * Returns 0 while the player state is 0 or if the player throws, otherwise the player's
     * duration.
     */
    public final long getDuration() {
        try {
            if (mediaPlayer.getPlayerState() != 0) return mediaPlayer.getDuration();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
        return 0;
    }

    @Override
    public void setSpeed(SoundBarView.SoundSpeedMode speedMode, String soundFileName) {
        if (Intrinsics.areEqual(soundFileName, soundData.getFileName())) {
            this.speedMode = speedMode;
            mediaPlayer.setPlaybackSpeed(getSpeedFactor());
        }
    }

    @Override
    public void pausePlayback(boolean releasePlayer) {
        paused = true;
        idle = false;
        started = false;
        if (releasePlayer) mediaPlayer.pause();
        stopProgressTimer();
    }

    /**
     * Maps each speed mode to its rate, for example SPEED_75 to 0.75 and SPEED_200 to 2.0.
     */
    public final float getSpeedFactor() {
        return switch (speedMode) {
            case SPEED_100 -> 1.0F;
            case SPEED_75 -> 0.75F;
            case SPEED_50 -> 0.5F;
            case SPEED_150 -> 1.5F;
            case SPEED_200 -> 2.0F;
        };
    }

    protected final SoundRequest getSoundData() {
        return this.soundData;
    }
    
    protected final void setSoundData(SoundRequest soundData) {
        this.soundData = soundData;
    }
    
    protected final MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }
    
    protected final SoundBarView.SoundSpeedMode getSpeedMode() {
        return this.speedMode;
    }
    
    /**
     * A second call changes neither player nor context; after destroy clears initialized, a fresh
     * player is built and its callback registered on a new executor.
     */
    protected final void initPlayer(Context context) {
        if (!initialized) {
            this.contextRef = new WeakReference<Context>(context);
            MediaPlayer player = new MediaPlayer(context);
            player.setAudioAttributes(buildAudioAttributes());
            setMediaPlayer(player);
            getMediaPlayer().registerPlayerCallback(Executors.newSingleThreadExecutor(), mediaPlayerListener);
        }
        initialized = true;
    }

    protected final boolean isPaused() {
        return paused;
    }
    
    public boolean shouldResume() {
        return paused;
    }

    /**
     * Returns resumeOnPlay, which setResumeFlag sets, not the started flag.
     */
    protected final boolean isStarted() {
        return resumeOnPlay;
    }

    protected final boolean isIdle() {
        return idle;
    }

    /**
     * Sets item and speed before prepare, stores the request, then starts playing at once.
     */
    public void preparePlayback(MediaItem mediaItem, SoundRequest soundDataModel) {
        if (!initialized) {
            initWithContext();
        }
        mediaPlayer.setMediaItem(mediaItem);
        mediaPlayer.setPlaybackSpeed(getSpeedFactor());
        mediaPlayer.prepare();
        soundData = soundDataModel;
        startPlayback();
    }

    /**
     * The reset drops the player's audio attributes, so they are applied again before the next
     * item.
     */
    public void stop() {
        initWithContext();
        idle = true;
        paused = false;
        started = false;
        atEnd = true;
        mediaPlayer.reset();
        mediaPlayer.setAudioAttributes(buildAudioAttributes());
        stopProgressTimer();
    }

    public void startPlayback() {
        mediaPlayer.play();
        atEnd = false;
        idle = false;
        paused = false;
        scheduleProgressUpdate();
    }
    
    protected final void setSpeedMode(SoundBarView.SoundSpeedMode speedMode) {
        this.speedMode = speedMode;
    }
    
    protected final void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
    
    /**
     * After close, initialized is false, so the next initPlayer or stop builds a new player.
     */
    @Override
    public void destroy() {
        resetFlags();
        notifyProgressReset();
        mediaPlayer.close();
        initialized = false;
        stopProgressTimer();
    }

    @Override
    public boolean isPlaying() {
        // True only when the player state is 2.
        return mediaPlayer.getPlayerState() == 2;
    }

    /**
     * Whether playback restarts when the current sound completes.
     */
    protected final void setResumeFlag(boolean resumeOnPlay) {
        this.resumeOnPlay = resumeOnPlay;
    }

    protected final void setProgressTimerEnabled(boolean value) {
        progressTimerEnabled = value;
    }

    public final void stopProgressTimer() {
        AppUtils.cancelDelayed(progressRunnable);
    }

    public abstract SoundPlayerController2 getListener();

    public void notifyState(SoundPlaybackState playerState, boolean isClickAction) {
        PlaybackEvent playbackEvent = new PlaybackEvent(soundData.getFileName());
        playbackEvent.setState(playerState);
        playbackEvent.setClickAction(isClickAction);
        getListener().onViewUpdate(playbackEvent);
    }

    @Override
    public void onError(MediaItem item, int errorCode) {
        getListener().onErrorCode(errorCode);
    }

    @Override
    public void reset() {
        stop();
        resetFlags();
        notifyProgressReset();
    }

    public final long getPosition() {
        try {
            if (mediaPlayer.getPlayerState() != 0) return mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
        return 0;
    }

    @Override
    public void seekTo(long f) {
        // Seeking is skipped while idle, that is before the first play or after stop.
        if (idle) return;
        mediaPlayer.seekTo(f);
    }

    @Override
    public void notifyCompletion() {
        atEnd = true;
        getListener().onCompletion();
    }

    /**
     * Code 1 runs pausePlayback(false), which changes the flags without pausing the player. It
     * does so only after code 2 has set started and before the sound has reached its end.
     */
    @Override
    public void handleInfo(int i) {
        if (i == 1) {
            if (started && !atEnd) pausePlayback(false);
        } else if (i == 2) {
            started = true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the given string as the media ID, which LocalSoundPlayer fills with its
         * file-and-range key.
         */
        public final MediaMetadata createMetadata(String string) {
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            builder.putString("android.media.metadata.MEDIA_ID", string);
            MediaMetadata metaData = builder.build();
            return metaData;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
