/*
 * Plays sound files from local storage through the base player and acts as its own listener,
 * turning player events into two LiveData streams, one for view state and one for progress. For
 * the same request, play pauses or resumes; for any other, it loads the file through loadAndPlay.
 * loadSound instead starts a file directly and marks it with autoPlayPending, which later calls to
 * play, reset and onCompletion check. A missing file shows an error through the presenter and
 * leaves playback unchanged.
 */
package com.dordario.ev.view.unit.soundPlayer;

import android.content.Context;
import android.net.Uri;

import androidx.media2.common.UriMediaItem;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;

import unnamed.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import unnamed.PlaybackEvent;
import unnamed.SoundFileResolver;
import unnamed.SoundPlayerController2;
import unnamed.SoundPlayerPresenter;
import unnamed.SoundProgress;
import unnamed.SoundRequest;

public final class LocalSoundPlayer extends AbstractSoundPlayer implements SoundPlayerController2 {
    
    private final SoundPlayerPresenter presenter;
    private final SoundPlayerController2 listener;
    private final MutableLiveData viewUpdates;
    private final MutableLiveData progressUpdates;
    private String lastSoundKey;
    /**
     * Set by loadSound and cleared once loadAndPlay, reset or completion handles it; while set,
     * play always reloads and completion stops instead of repeating.
     */
    private boolean autoPlayPending;
    
    public LocalSoundPlayer(SoundPlayerPresenter presenter) {
        super();
        this.presenter = presenter;
        this.listener = this;
        this.viewUpdates = new MutableLiveData();
        this.progressUpdates = new MutableLiveData();
        // Empty, so the first loadSound never counts as a repeat.
        this.lastSoundKey = "";
    }
    
    public final void init(Context context) {
        initPlayer(context);
    }
    
    /**
     * The key joins file name, start and end, for example "a.mp3_0_-1" for a whole file, so each
     * clip of a file gets its own media ID.
     */
    private final void loadAndPlay(SoundRequest soundDataModel) {
        String path = SoundFileResolver.companion.resolvePath(soundDataModel.getFolder(), soundDataModel.getFileName());
        String mediaKey = soundDataModel.getFileName() + "_" + soundDataModel.getStartPosition() + "_" + soundDataModel.getEndPosition();
        UriMediaItem item = null;
        if (AppUtils.toFile(path).exists()) {
            UriMediaItem.Builder builder = new UriMediaItem.Builder(Uri.parse(path));
            builder.setStartPosition(soundDataModel.getStartPosition());
            // -1 means no end limit, so the item plays to the end of the file.
            if (soundDataModel.getEndPosition() != -1) {
                builder.setEndPosition(soundDataModel.getEndPosition());
            }
            builder.setMetadata(AbstractSoundPlayer.companion.createMetadata(mediaKey));
            item = builder.build();
        } else {
            presenter.showErrorRes(2131952410);
        }
        if (item != null) {
            // Stops first, so a playing or auto-played sound is reset before the new item is set.
            if (isPlaying() || autoPlayPending) stop();
            preparePlayback(item, soundDataModel);
            autoPlayPending = false;
            notifyState(SoundPlaybackState.PLAYING, true);
        }
    }
    
    @Override
    public void play(SoundRequest soundDataModel) {
        // The same request while playing pauses it; the default bridge turns the flag into true,
        // so the player itself is paused too.
        if ((isPlaying()) && getSoundData().equals(soundDataModel) && !autoPlayPending) {
            SoundPlayer.SoundPlayerDefaults.pausePlayback(this, false, 1, null);
        } else if (isPaused() && getSoundData().equals(soundDataModel) && !autoPlayPending) {
            startPlayback();
            notifyState(SoundPlaybackState.PLAYING, true);
        } else {
            loadAndPlay(soundDataModel);
        }
    }
    
    @Override
    public void preload(String soundFileName) {
        // No preloading support for local playback.
    }
    
    @Override
    public void unload(String soundFileName) {
        // No unload operation needed for local playback.
    }
    
    @Override
    public void pausePlayback(boolean releasePlayer) {
        super.pausePlayback(releasePlayer);
        notifyState(SoundPlaybackState.PAUSED, true);
    }
    
    /**
     * Posts the value rather than setting it, unlike onViewUpdate.
     */
    private final void sendViewUpdate(SoundPlaybackState status, boolean shouldResume) {
        PlaybackEvent playbackEvent = new PlaybackEvent(getSoundData().getFileName());
        playbackEvent.setState(status);
        playbackEvent.setClickAction(shouldResume);
        AppUtils.postLiveDataValue(playbackEvent, viewUpdates);
    }
    
    @Override
    public SoundPlayerController2 getListener() {
        return listener;
    }
    
    /**
     * Unlike loadAndPlay, this bypasses preparePlayback, so the stored request, the flags and
     * progress polling stay as they were.
     */
    public final void loadSound(SoundRequest soundDataModel) {
        String path = SoundFileResolver.companion.resolvePath(soundDataModel.getFolder(), soundDataModel.getFileName());
        String mediaKey = soundDataModel.getFileName() + "_" + soundDataModel.getStartPosition() + "_" + soundDataModel.getEndPosition();
        UriMediaItem item = null;
        if (AppUtils.toFile(path).exists()) {
            UriMediaItem.Builder builder = new UriMediaItem.Builder(Uri.parse(path));
            builder.setStartPosition(soundDataModel.getStartPosition());
            if (soundDataModel.getEndPosition() != -1) {
                builder.setEndPosition(soundDataModel.getEndPosition());
            }
            builder.setMetadata(AbstractSoundPlayer.companion.createMetadata(mediaKey));
            item = builder.build();
        } else {
            presenter.showErrorRes(2131952410);
        }
        if (item != null) {
            String soundKey = soundDataModel.getFileName() + "_" + soundDataModel.getStartPosition() + "_" + soundDataModel.getEndPosition();
            if (isPlaying()) {
                stop();
                notifyState(SoundPlaybackState.PAUSED, false);
            }
            // Loading the same key twice in a row plays it at 0.65 when the repeat-in-slow-mode
            // setting is on. For example, "a.mp3_0_500" followed by "a.mp3_0_500" again is slowed,
            // while a different key uses the chosen speed.
            if (Intrinsics.areEqual(lastSoundKey, soundKey) && AppSettings.instance.getRepeatInSlowMode()) {
                getMediaPlayer().setPlaybackSpeed(0.65f);
            } else {
                getMediaPlayer().setPlaybackSpeed(getSpeedFactor());
            }
            getMediaPlayer().setMediaItem(item);
            getMediaPlayer().prepare();
            getMediaPlayer().play();
            lastSoundKey = soundKey;
            autoPlayPending = true;
        }
    }
    
    @Override
    public void setResumeFlag(boolean value, String soundFileName) {
        // Applies only to the current file, so a toggle on another bar does not affect it.
        if (Intrinsics.areEqual(soundFileName, getSoundData().getFileName())) {
            setResumeFlag(value);
        }
    }
    
    @Override
    public void reset() {
        autoPlayPending = false;
        super.reset();
        notifyState(SoundPlaybackState.PAUSED, false);
    }
    
    @Override
    public void onCompletion() {
        // Auto-played sounds, and sounds without the resume flag, stop at completion and show
        // paused; otherwise playback restarts and shows playing.
        if (autoPlayPending || !isStarted()) {
            stopProgressTimer();
            stop();
            sendViewUpdate(SoundPlaybackState.PAUSED, false);
        } else {
            startPlayback();
            sendViewUpdate(SoundPlaybackState.PLAYING, true);
        }
        autoPlayPending = false;
    }
    
    public final MutableLiveData getProgressUpdates() {
        return progressUpdates;
    }
    
    public final MutableLiveData getViewUpdates() {
        return viewUpdates;
    }
    
    @Override
    public void onViewUpdate(PlaybackEvent viewUpdate) {
        AppUtils.setLiveDataValueSafe(viewUpdate, viewUpdates);
    }
    
    @Override
    public void onProgress(SoundProgress progress) {
        AppUtils.setLiveDataValue(progress, progressUpdates);
    }
    
    /**
     * Any error stops playback, but only code -1004 also shows a message.
     */
    @Override
    public void onErrorCode(int errorCode) {
        stop();
        // -1004: I/O error
        if (errorCode == -1004) {
            presenter.showErrorRes(2131952620);
        }
    }
}
