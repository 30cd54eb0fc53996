/*
 * Routes sound requests between the in-app LocalSoundPlayer and the player of a bound
 * UnitSoundService. Before a request, it pauses a playing service player or resets a playing local
 * one. The service is reached through a weak reference set by setServiceRef; when it is gone,
 * service-side calls either do nothing or are retried once after two seconds through runWhenReady.
 * Broadcasts from the service arrive in receiver and are written into the same LiveData the local
 * player feeds, so getProgress and getViewUpdates show both players. Content broadcasts fill
 * contentUpdates, which getPageEvents turns into page moves.
 */
package com.dordario.ev.view.unit.soundPlayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.unit.soundPlayer.soundService.UnitSoundService;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.SoundPageEvent;
import kotlin.jvm.functions.Function0;
import unnamed.PlaybackEvent;
import unnamed.PlaybackService;
import unnamed.SoundLoadState;
import unnamed.SoundPlayerPresenter;
import unnamed.SoundProgress;
import unnamed.SoundRequest;
import unnamed.StateHolder;
import unnamed.ToastUtilsKt;
import unnamed.UnitSoundPlayer;
import unnamed.AppUtils;

public final class SoundPlayerImpl implements UnitSoundPlayer {
    
    public static final Companion companion = new Companion(null);
    
    /**
     * Starts empty, so every service call is skipped or deferred until setServiceRef supplies a
     * service.
     */
    private WeakReference<UnitSoundService> serviceRef;
    private final LocalSoundPlayer localPlayer;
    /**
     * The local player's own streams, shared with the broadcast handlers below.
     */
    private final MutableLiveData localViewUpdates;
    private final MutableLiveData localProgress;
    private final MutableLiveData contentUpdates;
    private final BroadcastReceiver receiver;
    private final SoundPlayerPresenter presenter;
    private List sounds;
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
    }
    
    public SoundPlayerImpl(SoundPlayerPresenter presenter) {
        super();
        this.presenter = presenter;
        this.serviceRef = new WeakReference<UnitSoundService>(null);
        this.localPlayer = new LocalSoundPlayer(this.presenter);
        this.localViewUpdates = this.localPlayer.getViewUpdates();
        this.localProgress = this.localPlayer.getProgressUpdates();
        this.contentUpdates = new MutableLiveData();
        this.sounds = new ArrayList();
        this.receiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // The int extra picks the handler; a missing key reads as 0 and, like any other
                // unlisted value, is ignored.
                int key = intent.getIntExtra("unit_sound_broadcast_key", 0);
                switch (key) {
                    case 100:
                        this.handleProgress(intent);
                        break;
                    case 102:
                        this.handleViewUpdate(intent);
                        break;
                    case 103:
                        this.showError(intent, context);
                        break;
                    case 104:
                        this.handleContent(intent);
                        break;
                }
            }
            
            private final void handleContent(Intent intent) {
                Serializable _serializable = intent.getSerializableExtra("show_content_data");
                // A missing or differently typed extra becomes null and is still stored, clearing
                // the value of contentUpdates.
                SoundLoadState content = _serializable instanceof SoundLoadState ? (SoundLoadState)_serializable : null;
                contentUpdates.setValue(content);
            }
            
            private final void handleProgress(Intent intent) {
                Serializable _serializable = intent.getSerializableExtra("sound_progress");
                SoundProgress tempProgress = _serializable instanceof SoundProgress ? (SoundProgress)_serializable : null;
                if (tempProgress != null) {
                    // Copies file name, duration and position into a new SoundProgress before
                    // publishing it on the shared progress stream.
                    SoundProgress copy = new SoundProgress(tempProgress.getFileName());
                    copy.setDuration(tempProgress.getDuration());
                    copy.setPosition(tempProgress.getPosition());
                    AppUtils.setLiveDataValue(copy, getProgress());
                }
            }
            
            private final void showError(Intent intent, Context context) {
                int res = intent.getIntExtra("sound_error_text", -1);
                // -1 is the default when no text resource was sent, and then nothing is shown.
                if (res != -1 && context != null) {
                    ToastUtilsKt.showToastRes(context, res);
                }
            }
            
            private final void handleViewUpdate(Intent intent) {
                Serializable _serializable = intent.getSerializableExtra("sound_view_update");
                PlaybackEvent playbackEvent = _serializable instanceof PlaybackEvent ? (PlaybackEvent)_serializable : null;
                if (playbackEvent != null) {
                    AppUtils.setLiveDataValue(playbackEvent, getViewUpdates());
                }
                SoundPlaybackState currentPlayerState = playbackEvent != null ? playbackEvent.getState() : null;
                // The service has started playing, so the local player is reset to avoid two
                // sounds at once.
                if (currentPlayerState == SoundPlaybackState.PLAYING) {
                    SoundPlayerImpl.getLocalPlayer(SoundPlayerImpl.this).reset();
                }
            }
            
        };
    }

    /**
     * Static accessor the receiver uses to reach the local player.
     */
    public static final LocalSoundPlayer getLocalPlayer(SoundPlayerImpl impl) {
        return impl.localPlayer;
    }
    
    @Override
    public void init(Context context) {
        localPlayer.init(context);
    }

    /** The application context, kept from the screen's activity (null before one is set). */
    private Context context;
    private MediatorLiveData<SoundPageEvent> pageEvents;

    private WeakReference<FragmentActivity> activityRef = new WeakReference<>(null);

    @Override
    public void setActivity(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        // Keeps the application context here, while the local player's weak reference receives the
        // activity itself.
        context = activity.getApplicationContext();
        init(activity);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FragmentActivity getActivity() {
        return activityRef.get();
    }

    @Override
    public boolean isServicePlaying() {
        // False when no service is bound.
        PlaybackService player = findServicePlayer();
        return player != null && player.isPlaying();
    }

    /** A reading run's moves to another unit, from the service's content broadcasts. */
    @Override
    public MutableLiveData<SoundPageEvent> getPageEvents() {
        // Created once, so the source is added a single time and later calls return the same
        // mediator.
        if (pageEvents == null) {
            pageEvents = new MediatorLiveData<>();
            pageEvents.addSource(contentUpdates, value -> {
                SoundLoadState state = (SoundLoadState) value;
                // Null states and states that don't ask to show content emit no page event.
                if (state != null && state.isShowContent()) {
                    pageEvents.setValue(new SoundPageEvent(state.getUnitId(), state.getLessonId(), true));
                }
            });
        }
        return pageEvents;
    }

    @Override
    public void release() {
        // Closes only the local player; stopPlayback releases the service player.
        localPlayer.destroy();
    }

    @Override
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    @Override
    public MutableLiveData getContentUpdates() {
        return contentUpdates;
    }

    @Override
    public void loadSound(SoundRequest soundDataModel) {
        // Pauses a playing service player so only the local sound is heard.
        SoundPlayer servicePlayer = findServicePlayer();
        if (servicePlayer != null && servicePlayer.isPlaying()) {
            servicePlayer.pausePlayback(false);
        }
        localPlayer.loadSound(soundDataModel);
    }

    @Override
    public MutableLiveData getViewUpdates() {
        return localViewUpdates;
    }

    @Override
    public boolean playSound(SoundRequest soundDataModel, SoundMediaPlayerType playerType) {
        // LOCAL always returns true; SERVICE returns false when the service is unbound and the
        // request is deferred.
        switch (playerType) {
            case LOCAL:
                PlaybackService p = findServicePlayer();
                if (p != null && p.isPlaying()) {
                    p.pausePlayback(false);
                }
                localPlayer.play(soundDataModel);
                break;
            case SERVICE:
                if (localPlayer.isPlaying()) {
                    localPlayer.reset();
                }
                return runWhenReady(new PlaySoundAction(soundDataModel));
        }
        return true;
    }
    
    @Override
    public void prepareSound(String soundFileName, SoundMediaPlayerType playerType) {
        // selectPlayer gives null for SERVICE when no service is bound, and then nothing is done;
        // the same holds for the other calls that use it below.
        SoundPlayer player = selectPlayer(playerType);
        if (player != null) {
            player.preload(soundFileName);
        }
    }
    
    @Override
    public void clearSound(String soundFileName, SoundMediaPlayerType playerType) {
        SoundPlayer player = selectPlayer(playerType);
        if (player != null) {
            player.unload(soundFileName);
        }
    }
    
    @Override
    public boolean playDataModel(StateHolder dataModel) {
        return runWhenReady(new PlayDataModelAction(dataModel));
    }

    // Runs the block now if the service player is bound, otherwise retries it after a delay.
    private boolean runWhenReady(Function0 block) {
        // The retry runs once after 2000 ms; the action looks the service player up again then and
        // does nothing if it is still missing.
        if (findServicePlayer() == null) {
            presenter.showServiceUnavailable();
            AppUtils.postDelayed2(() -> runBlock(block), 2000L);
            return false;
        }
        block.invoke();
        return true;
    }
    
    @Override
    public void stopPlayback() {
        // Releases the service player only; the local player is untouched.
        PlaybackService servicePlayer = findServicePlayer();
        if (servicePlayer != null) {
            servicePlayer.release();
        }
    }
    
    @Override
    public void reset(SoundMediaPlayerType playerType) {
        SoundPlayer servicePlayer = selectPlayer(playerType);
        if (servicePlayer != null) {
            servicePlayer.reset();
        }
    }
    
    @Override
    public MutableLiveData getProgress() {
        return localProgress;
    }
    
    @Override
    public void updateResumeFlag(boolean value, String soundFileName, SoundMediaPlayerType playerType) {
        SoundPlayer servicePlayer = selectPlayer(playerType);
        if (servicePlayer != null) {
            servicePlayer.setResumeFlag(value, soundFileName);
        }
    }
    
    @Override
    public void seekTo(int position, boolean isResume, SoundMediaPlayerType playerType) {
        // Only resume seeks reach a player, with the int position widened to long.
        if (isResume) {
            SoundPlayer servicePlayer = selectPlayer(playerType);
            if (servicePlayer != null) {
                servicePlayer.seekTo(position);
            }
        }
    }
    
    @Override
    public void setSpeed(SoundBarView.SoundSpeedMode speedMode, String soundFileName, SoundMediaPlayerType playerType) {
        SoundPlayer servicePlayer = selectPlayer(playerType);
        if (servicePlayer != null) {
            servicePlayer.setSpeed(speedMode, soundFileName);
        }
    }
    
    @Override
    public void clearService() {
        // Empties the current reference, so later lookups find no service until setServiceRef runs
        // again.
        serviceRef.clear();
    }
    
    @Override
    public void setServiceRef(WeakReference weakService) {
        serviceRef = weakService;
    }
    
    private final SoundPlayer selectPlayer(SoundMediaPlayerType playerType) {
        return switch (playerType) {
            case LOCAL -> localPlayer;
            case SERVICE -> findServicePlayer();
        };
    }
    
    private final UnitSoundService getService() {
        return serviceRef.get();
    }
    
    /**
     * Null when the weak reference no longer holds a service; otherwise the service's sound
     * presenter.
     */
    private final PlaybackService findServicePlayer() {
        UnitSoundService service = getService();
        return service != null ? service.getSoundPresenter() : null;
    }
    
    private static final void runBlock(Function0 block) {
        block.invoke();
    }
    
    /**
     * Deferred play request that looks up the service player only when invoked, so a delayed retry
     * uses whatever service is bound at that moment.
     */
    class PlaySoundAction extends Lambda implements Function0 {
        private final SoundRequest sound;

        PlaySoundAction(SoundRequest sound) {
            super(0);
            this.sound = sound;
        }
        
        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
        
        public final void invokeAction() {
            SoundPlayer p = findServicePlayer();
            if (p != null) {
                p.play(sound);
            }
        }
        
    }
    
    /**
     * Deferred state hand-off to the service player, with the same late lookup as PlaySoundAction.
     */
    class PlayDataModelAction extends Lambda implements Function0 {
        private final StateHolder dataModel;

        PlayDataModelAction(StateHolder dataModel) {
            super(0);
            this.dataModel = dataModel;
        }
        
        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
        
        public final void invokeAction() {
            PlaybackService p = findServicePlayer();
            if (p != null) {
                p.setPlaybackState(dataModel);
            }
        }
        
    }
}
