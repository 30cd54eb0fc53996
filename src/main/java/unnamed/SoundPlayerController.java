/*
 * Drives audio playback for single sounds and for queued lists, turning notification and media
 * intents into player calls and pushing each state change to the shared PlaybackEvent, the
 * TrackMetadata and the service notification. Single plays go through play and playItem, while
 * queued modes start in playAll and then move on in playSequence, which both onCompletion and the
 * throttled next/previous ticker call. The queue state (soundList, currentIndex, autoPlayPending,
 * playSettings, queueSettings) is shared by these paths and replaced as a whole by playAll. attach
 * has to run before queued navigation works, because it stores the Context and creates the ticker
 * that next and previous emit into.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.UriMediaItem;

import com.dordario.ev.R;
import com.dordario.ev.view.unit.soundPlayer.AbstractSoundPlayer;
import com.dordario.ev.view.unit.soundPlayer.SoundPlayerControls;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sound State Manager
 * ========================
 **/
public final class SoundPlayerController extends AbstractSoundPlayer implements PlaybackService, SoundHelper, SoundPlayerController2 {

    /**
     * Receives every outward effect: notifications, saved state, progress, messages, view updates
     * and close requests.
     */
    private final SoundServiceCallback service;
    /**
     * Held weakly so the controller does not keep the Context alive, which means getContext can
     * return null and callers check for it.
     */
    private WeakReference<Context> contextRef2 = new WeakReference<>(null);

    private final MediaSessionController viewUpdater;
    /**
     * Built in a field initializer, so getSoundData is read only after the superclass constructor
     * has run; this one object is mutated and re-sent on every UI refresh.
     */
    private final PlaybackEvent viewState = new PlaybackEvent(getSoundData().getFileName());
    /**
     * Stays null until attach creates it, and until then next and previous do nothing.
     */
    private Emitter ticker;

    /* RxJava Disposables */
    private CompositeDisposable disposables = new CompositeDisposable();

    private TrackMetadata soundPlayer = new TrackMetadata();
    private final SoundPlayerController2 self;
    private List<SoundRequest> soundList = CollectionsKt.emptyList();
    /**
     * Position in soundList of the queued item; playAll sets it one before the start so that
     * playSequence's first step lands on the start.
     */
    private int currentIndex;
    /**
     * Gates the remainder step in the PLAY_ALL modes: false after an item starts, so its
     * completion plays the remainder, then true again so the following completion moves to the
     * next item.
     */
    private boolean autoPlayPending = true;
    private SoundServiceType serviceType = SoundServiceType.PLAY_READING;
    /**
     * Both settings objects are replaced by playAll from the StateHolder; until then they are
     * fresh defaults.
     */
    private FlagHolder playSettings = new FlagHolder();
    private QueueSettings queueSettings = new QueueSettings();

    public SoundPlayerController(SoundServiceCallback service) {
        this.service = service;
        viewUpdater = new MediaSessionController(this);
        self = this;
    }

    public void setServiceType(SoundServiceType serviceType) {
        this.serviceType = serviceType;
    }

    //=========================================================================
    //  PUBLIC PLAYBACK API
    //=========================================================================

    private void notifyPlayback(SoundRequest data) {
        // Reports the played book and page to the service only when progress saving is turned on
        // in the current flags.
        if (playSettings.isProgressSaved()) service.onUnitPlayed(data.getBookId(), data.getPageNumber());
    }

    private void publishNotification(SoundRequest data) {
        // Nothing is saved unless progress saving is on; otherwise a snapshot of book, page,
        // position, mode and service type is stored, marked active.
        if (!playSettings.isProgressSaved()) return;
        SoundLoadState state = new SoundLoadState();
        state.setBookId(data.getBookId());
        state.setUnit(data.getPageNumber());
        state.setPosition(data.getPosition());
        state.setMode(playSettings.getMode());
        state.setServiceType(getServiceType());
        state.setActive(true);
        service.saveState(state);
    }

    @Override
    public void pausePlayback(boolean completed) {
        super.pausePlayback(completed);
        // Marks the view as paused but still active, unlike the error and close paths, which pass
        // false.
        notifyState(SoundPlaybackState.PAUSED, true);
    }

    /**
     * Steps through the speeds in a loop: 50 to 75 to 100 to 150 to 200, and 200 back to 50.
     */
    private void cycleSpeed() {
        SoundBarView.SoundSpeedMode sl;
        switch (getSpeedMode()) {
            case SPEED_150:
                sl = SoundBarView.SoundSpeedMode.SPEED_200;
                break;
            case SPEED_100:
                sl = SoundBarView.SoundSpeedMode.SPEED_150;
                break;
            case SPEED_75:
                sl = SoundBarView.SoundSpeedMode.SPEED_100;
                break;
            case SPEED_50:
                sl = SoundBarView.SoundSpeedMode.SPEED_75;
                break;
            case SPEED_200:
                sl = SoundBarView.SoundSpeedMode.SPEED_50;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.setSpeedMode(sl);
    }

    @Override
    public void setSpeed(SoundBarView.SoundSpeedMode speedMode, String soundFileName) {
        super.setSpeed(speedMode, soundFileName);

        // Speed changes for other files still reach the superclass, but the view and media session
        // change only when the file is the one loaded now.
        if (Objects.equals(soundFileName, getSoundData().getFileName())) {
            viewState.setSpeedMode(speedMode);
            refreshUi();
            viewUpdater.invalidate();
        }
    }

    // =====================
    // SERVICE
    // =====================

    private void refreshUi() {
        // Sends viewState to the track metadata and then refreshes the notification, passing
        // whether playback has started.
        getSoundPlayer().update(viewState);
        service.updateNotification(isStarted());
    }

    private void setPlaybackState(SoundPlaybackState state, boolean resume) {
        viewState.setState(state);
        viewState.setActive(resume);
    }

    private void refreshViews() {
        pauseIfNotPlayingAll();
        refreshUi();
    }

    private void pauseIfNotPlayingAll() {
        // Despite the name nothing is paused here: the view gets viewState except in PLAY_ALL and
        // PLAY_ALL_REVIEW, while PLAY_ALL_READING and PLAY_READING still update it.
        if (this.getServiceType() == SoundServiceType.PLAY_ALL || this.getServiceType() == SoundServiceType.PLAY_ALL_REVIEW) return;

        service.updateView(viewState);
    }

    private Context getContext() {
        return contextRef2.get();
    }

    @Override
    public void play(SoundRequest soundDataModel) {
        // Acts as a toggle: the same request while playing pauses it, the same request while
        // paused in the same service type resumes it, and anything else loads the request from
        // scratch.
        if (isPlaying() && Objects.equals(soundDataModel, getSoundData())) {
            SoundPlayerControls.DefaultImpls.pausePlayback$default(this, false, 1, null);
        } else {
            if (isPaused() && Objects.equals(soundDataModel, getSoundData()) && soundDataModel.getServiceType() == getServiceType()) {
                startPlayback();
            } else {
                playItem(soundDataModel);
            }
        }
    }

    @Override
    public void preload(String soundFileName) {
    }

    @Override
    public void unload(String soundFileName) {
    }

    @Override
    public SoundPlayerController2 getListener() {
        return self;
    }

    @Override
    public void attach(Context context) {
        // Order matters: the context is stored and the index reset before the player and media
        // session attach, and subscribeToThrottle comes last to give next and previous a live
        // ticker.
        contextRef2 = new WeakReference<>(context);
        currentIndex = 0;
        initPlayer(context);
        viewUpdater.attach(context);
        subscribeToThrottle();
    }

    @Override
    public void detach(Context context) {
        contextRef2 = new WeakReference<>(context);
    }

    @Override
    public void release() {
        this.pauseIfNotPlayingAll();
    }

    /**
     * Returns the stepped index, or null when it leaves the list and finish is false; with finish
     * true it wraps. With 5 items, index 4 stepping next gives 5, which becomes 0 or null, and
     * index 0 stepping back gives -1, which becomes 4 or null.
     */
    private Integer nextIndex(int index, boolean finish, boolean skipNext, boolean skipPrev) {
        if (skipNext) {
            index++;
        } else if (skipPrev) {
            index--;
        }

        if (index < 0 || index >= this.soundList.size()) {
            if (!finish) return null;

            if (index < 0) {
                index = this.soundList.size() - 1;
            } else {
                index = 0;
            }
        }

        return index;
    }

    // Moves one step and wraps around when leaving the range 1..30
    private int nextDayOfMonth(int dayOfMonth, boolean skipNext, boolean skipPrev) {
        if (skipNext) {
            dayOfMonth++;
        } else if (skipPrev) {
            dayOfMonth--;
        }
        // Traced: day 30 stepping next gives 31 and becomes 1, and day 1 stepping back gives 0 and
        // becomes 29.
        if (1 > dayOfMonth || dayOfMonth >= 31) {
            if (dayOfMonth < 1) {
                dayOfMonth = 29;
            } else {
                dayOfMonth = 1;
            }
        }
        return dayOfMonth;
    }

    private void playTrack(boolean force, int currentPosition) {
        // Called with playItem's result, so it does nothing when the item loaded; on failure it
        // stops and shows the current queue item paused at the given position with the sleep
        // message.
        if (force) return;

        stop();
        // Guards the get below, which would throw on an empty list.
        if (soundList.isEmpty()) return;

        SoundRequest currentData = soundList.get(currentIndex);
        SoundRequest newData = currentData.copy();
        setSoundData(newData);
        Context context = getContext();
        if (context != null) {
            String string = context.getString(R.string.player_message_sleep);
            newData.setMessage(string);
        }

        getSoundPlayer().setSound(getContext(), newData, currentPosition);
        viewState.setState(SoundPlaybackState.PAUSED);
        getSoundPlayer().update(viewState);

        service.updateNotification(false);
    }

    // True from the tenth item of book 1 when it is not enabled
    private boolean shouldShowMessage(Context context, int soundId, int currentIndex) {
        return (currentIndex >= 10 && soundId == 1) && !InfoStore.INSTANCE.isEnabled(context, soundId);
    }

    @Override
    public MediaSessionCompat.Token getSessionToken() {
        return viewUpdater.getSessionToken();
    }

    private void subscribeToThrottle() {

        SoundPlayerTicker ticker = new SoundPlayerTicker();
        this.ticker = ticker;
        Observable<Number> throttle = Observables.fromEmitter(ticker);
        if (throttle == null) return;
        // throttleFirst lets the first event of each 200 ms window through and drops the rest, so
        // rapid next or previous taps move at most one step per window.
        Observable<Number> throttled = throttle.throttleFirst(200L, TimeUnit.MILLISECONDS);
        if (throttled == null) return;
        Disposable disposable = throttled.subscribe(new Consumer<Number>() {
            @Override
            public void accept(Number any) {
                onThrottled(any.intValue());
            }

            private void onThrottled(int value) {
                // The values match previous (1, stepping back) and next (2, stepping forward);
                // other values are ignored. finish is true, so navigation wraps around the list.
                switch (value) {
                    case 1:
                        SoundPlayerController.this.playSequence(true, false, true);
                        break;
                    case 2:
                        SoundPlayerController.this.playSequence(true, true, false);
                        break;
                }
            }
        });
        if (disposable == null) return;

        this.disposables.add(disposable);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The disposed CompositeDisposable is replaced because a disposed one also disposes
        // anything added later, which would break a later subscribeToThrottle.
        disposables.dispose();
        disposables = new CompositeDisposable();
        viewUpdater.release();
    }

    @Override
    public void setItem(TrackMetadata data) {
        this.viewUpdater.setData(data);
    }

    @Override
    public void setArtwork(Bitmap bitmap) {
        this.viewUpdater.setArtwork(bitmap);
    }

    @Override
    public void playAll(StateHolder dataModel) {
        resetPlayer();
        autoPlayPending = true;
        queueSettings = dataModel.getState();
        setServiceType(queueSettings.getServiceType());
        this.soundList = dataModel.getItems();
        // One less than the count, since the playSequence call below steps forward once: count 3
        // gives index 2, then item 3. A count of 0 gives -1, which the step turns into item 0.
        currentIndex = dataModel.getCount() - 1;
        setSpeedMode(queueSettings.getSpeedMode());
        viewState.setSpeedMode(queueSettings.getSpeedMode());
        this.playSettings = queueSettings.getFlags();

        // finish is true here, so the remainder branch is skipped and an index past the end wraps
        // to 0 instead of ending the queue.
        playSequence(true, true, false);
    }

    @Override
    public void onProgress(SoundProgress progress) {
        service.updateProgress(progress);
    }

    @Override
    public void onViewUpdate(PlaybackEvent viewUpdate) {
        SoundPlayerController soundPlayerController = this;
        soundPlayerController.setPlaybackState(viewUpdate.getState(), viewUpdate.isActive());
        soundPlayerController.refreshViews();
    }

    @Override
    public void notifyState(SoundPlaybackState playerState, boolean resume) {
        this.setPlaybackState(playerState, resume);
        this.refreshViews();
    }

    @Override
    public TrackMetadata getSoundPlayer() { return this.soundPlayer; }

    @Override
    public void handleIntent(Intent intent) {
        // Intents without an action or with an unknown action are ignored; any exception from a
        // handler is logged and swallowed, so a bad intent does not crash the service.
        try {
            String action;
            if ((action = intent.getAction()) != null) {
                switch (action) {
                    case "com.dordario.ev.unitSoundService.action.speed":
                        changeSpeed();
                        break;
                    case "com.dordario.ev.unitSoundService.action.play":
                        play(getSoundData());
                        break;
                    case "com.dordario.ev.unitSoundService.action.close":
                        close2();
                        break;
                    case "com.dordario.ev.unitSoundService.action.seekTo":
                        seekFromIntent(intent);
                        break;
                    case "com.dordario.ev.unitSoundService.action.previous":
                        previous();
                        break;
                    case "com.dordario.ev.unitSoundService.action.next":
                        next();
                        break;
                    case "com.dordario.ev.unitSoundService.action.repeat":
                        toggleRepeat();
                        break;
                    case "com.dordario.ev.unitSoundService.action.rewind":
                        unload(getSoundData().getFileName());
                        break;
                    case "com.dordario.ev.unitSoundService.action.forward":
                        preload(getSoundData().getFileName());
                        break;
                    case "com.dordario.ev.unitSoundService.action.pause":
                        pause();
                        break;
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    //region =========================================================================
    //  INTENT CALLBACK
    //  =========================================================================

    private void close2() {
        // Resets the player and marks the view paused and inactive before asking the service to
        // close, so the last view update shows the stopped state.
        resetPlayer();
        setPlaybackState(SoundPlaybackState.PAUSED, false);
        this.pauseIfNotPlayingAll();
        service.close();
    }

    private void next() {
        // Emits instead of stepping directly so that next goes through the 200 ms throttle; see
        // subscribeToThrottle.
        Emitter ticker = this.ticker;
        if (ticker != null) {
            ticker.emit(2);
        }
    }

    private void pause() {
        // Pauses only when playback is started or playing, so a pause intent while idle has no
        // effect.
        if (isStarted() || isPlaying()) {
            SoundPlayerControls.DefaultImpls.pausePlayback$default(this, false, 1, null);
        }
    }

    private void previous() {
        Emitter ticker = this.ticker;
        if (ticker != null) {
            ticker.emit(1);
        }
    }

    private void toggleRepeat() {
        // Flips the resume flag and mirrors the new value into viewState so the repeat control in
        // the UI matches the player.
        setResumeFlag(!shouldResume());
        viewState.setRepeat(shouldResume());
        refreshViews();
    }

    //=========================================================================
    //  INTENT HANDLERS
    //=========================================================================

    private void seekFromIntent(Intent intent) {
        // -1 is the default for a missing extra, so an intent without a position does nothing, and
        // a real position of -1 cannot be requested.
        long position = intent.getLongExtra("sound_play_position", -1L);
        if (position != -1L) {
            this.seekTo(position);
        }
    }

    @Override
    public void seekTo(long position) {
        super.seekTo(position);

        viewUpdater.invalidate();
    }

    @Override
    public String getCurrentMediaId() {
        String title;
        // Returns an empty string, never null, when there is no current item, no metadata or no
        // media id.
        MediaMetadata metaData = getMediaPlayer().getCurrentMediaItem() != null ? getMediaPlayer().getCurrentMediaItem().getMetadata() : null;

        if (metaData != null) {
            title = metaData.getMediaId();
        } else {
            title = null;
        }

        return (title == null) ? "" : title;
    }

    private void changeSpeed() {
        // Moves to the next speed and applies it to the loaded file, then refreshes the view
        // outside the PLAY_ALL modes.
        cycleSpeed();
        setSpeed(getSpeedMode(), getSoundData().getFileName());
        pauseIfNotPlayingAll();
    }

    /**
     * Moves the queue by one step, or plays the current item's remainder, depending on the service
     * type. It returns false when the step finds no item (out of range with finish false, empty
     * list, end of queue with no repeat or continue, or no context to load the next unit);
     * onCompletion treats false as the end of playback. Other service types do nothing and return
     * true.
     */
    private boolean playSequence(boolean finish, boolean skipNext, boolean skipPrev) {
        switch (getServiceType()) {
            case PLAY_ALL_READING: {
                // Saved so the index can be restored if the step is blocked by the message check
                // below.
                int currentIndex = this.currentIndex;
                notifyState(SoundPlaybackState.PAUSED, false);

                Integer index = this.nextIndex(this.currentIndex, finish, skipNext, skipPrev);
                if (index != null) {
                    this.currentIndex = index;
                } else {
                    return false;
                }

                if (this.soundList.isEmpty())
                    return false;
                SoundRequest data = this.soundList.get(this.currentIndex).copy();
                Context context = this.getContext();
                // When the gate applies, playback stops and the index goes back, so the blocked
                // item is shown with the free-version message but not played, and the next attempt
                // retries the same step.
                if (context != null && this.shouldShowMessage(context, data.getBookId(), this.currentIndex)) {
                    this.stop();
                    this.service.showMessage(R.string.player_message_free, false);
                    this.currentIndex = currentIndex;
                    String string = context.getString(R.string.player_message_free);
                    data.setMessage(string);
                    TrackMetadata.setSound$default(getSoundPlayer(), this.getContext(), data, 0, 4, null);
                    this.refreshUi();
                } else {
                    // Saves played progress even when playItem failed and playTrack fell back to
                    // showing the item paused.
                    this.playTrack(this.playItem(data), -1);
                    this.notifyPlayback(data);
                }
                break;
            }
            case PLAY_ALL_REVIEW:
            case PLAY_ALL: {
                SoundRequest currentData;
                Integer index;
                // Taken only on a natural completion (finish false) after an item has started
                // (autoPlayPending false) and when the item has a remainder: the same sound data
                // is changed in place to run from its remainder start to the end of the file.
                if (getSoundData().hasRemainder() && !this.autoPlayPending && !finish) {
                    SoundRequest newData = this.getSoundData();
                    newData.setStartTime(this.getSoundData().getRemainderStart());
                    newData.setEndTime(-1);

                    newData = this.getSoundData();

                    String soundUrl = SoundFileResolver.INSTANCE.getPath(newData.getBookId(), newData.getFileName());
                    // Key formed as file, start and end joined by underscores; with an end of -1
                    // the item runs to the end of the file.
                    String cacheKey = newData.getFileName() + "_" + newData.getStartTime() + "_" + newData.getEndTime();
                    UriMediaItem item;
                    UriMediaItem.Builder builder;
                    if (AppUtils.toFile(soundUrl).exists()) {
                        builder = new UriMediaItem.Builder(Uri.parse(soundUrl));
                        builder.setStartPosition(newData.getStartTime());
                        if (newData.getEndTime() != -1) {
                            builder.setEndPosition(newData.getEndTime());
                        }
                        builder.setMetadata(AbstractSoundPlayer.companion.createMetadata(cacheKey));
                        item = builder.build();
                    } else {
                        item = null;
                        this.service.showMessage(R.string.error_offline, false);
                    }
                    if (item != null) {
                        this.stop();
                        this.preparePlayback(item, this.getSoundData());
                    }

                    // Set so the next completion advances to the following item instead of
                    // replaying a remainder.
                    this.autoPlayPending = true;
                } else {
                    if ((index = this.nextIndex(this.currentIndex, finish, skipNext, skipPrev)) != null) {
                        this.currentIndex = index;
                    } else {
                        // -1 marks leaving the list on a natural completion; only finish false
                        // gives a null index, because with finish true nextIndex wraps itself.
                        this.currentIndex = -1;
                    }

                    this.autoPlayPending = false;

                    // At the end of the list, repeat-all restarts at item 0, continue-to-next-unit
                    // loads the list for the neighbouring page number and starts at its first item
                    // even when stepping back, and otherwise the queue ends.
                    if (this.currentIndex == -1) {
                        if (!playSettings.isRepeatAll()) {
                            if (playSettings.isContinueToNextUnit()) {
                                int nextDay = nextDayOfMonth(this.getSoundData().getPageNumber(), skipNext, skipPrev);
                                this.currentIndex = 0;
                                if (loadSoundList(this.getSoundData().getBookId(), nextDay) == null) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            this.currentIndex = 0;
                        }
                    }

                    if (this.soundList.isEmpty())
                        return false;
                    currentData = this.soundList.get(this.currentIndex);
                    SoundRequest newData = currentData.copy();

                    final boolean playStatus = this.playItem(newData);
                    // Passes the item's saved position so that, if loading failed, the paused
                    // fallback shows the same spot.
                    this.playTrack(playStatus, newData.getPosition());

                    if (playStatus) {
                        // Progress is saved only for items that actually loaded.
                        publishNotification(newData);
                    }
                }
                break;
            }
            default:
                break;
        }

        return true;
    }

    //=========================================================================
    //  REQUEST FACTORY
    //=========================================================================

    private boolean playItem(SoundRequest request) {
        // Returns true only when the request has a non-blank file name and its file exists
        // locally; a missing file shows the offline error and returns false.
        if (StringsKt.isBlank(request.getFileName())) return false;
        boolean finish = getServiceType() == SoundServiceType.PLAY_ALL || getServiceType() == SoundServiceType.PLAY_ALL_REVIEW;
        // The progress timer is turned off in PLAY_ALL and PLAY_ALL_REVIEW and on in the other
        // modes.
        setProgressTimerEnabled(!finish);
        String soundUrl = SoundFileResolver.INSTANCE.getPath(request.getBookId(), request.getFileName());
        String cacheKey = request.getFileName() + "_" + request.getStartTime() + "_" + request.getEndTime();
        UriMediaItem item;
        UriMediaItem.Builder builder;
        if (AppUtils.toFile(soundUrl).exists()) {
            builder = new UriMediaItem.Builder(Uri.parse(soundUrl));
            builder.setStartPosition(request.getStartTime());
            if (request.getEndTime() != -1) {
                builder.setEndPosition(request.getEndTime());
            }
            builder.setMetadata(AbstractSoundPlayer.companion.createMetadata(cacheKey));
            item = builder.build();
        } else {
            item = null;
            this.service.showMessage(R.string.error_offline, true);
        }
        if (item != null) {
            // The current sound is stopped if it is playing, comes from another service type or is
            // another file; a paused same file and type is simply prepared again.
            if (isPlaying() || request.getServiceType() != getServiceType() || !Objects.equals(request.getFileName(), getSoundData().getFileName())) {
                stop();
            }
            TrackMetadata.setSound$default(getSoundPlayer(), getContext(), request, 0, 4, null);
            viewState.setFileName(request.getFileName());

            preparePlayback(item, request);
            // The controller takes on the request's service type only after the item is prepared,
            // so a failed load keeps the previous mode.
            setServiceType(request.getServiceType());
            return true;
        }
        return false;
    }

    /**
     * Replaces soundList for the given book and page and returns TRUE; with no Context it tells
     * the service the context is lost and returns null, which playSequence treats as the end of
     * the queue.
     */
    private Boolean loadSoundList(int soundType, int dayOfMonth) {
        if (getContext() != null) {
            Context locContext = getContext();
            if (locContext != null) {
                soundList = LicenseManager.INSTANCE.loadSounds(locContext, soundType, dayOfMonth, queueSettings);
                return Boolean.TRUE;
            }
        } else {
            service.onContextLost();
        }

        return null;
    }

    @Override
    public SoundServiceType getServiceType() {
        return serviceType;
    }

    @Override
    public void handleMediaButton(Intent intent) {
        viewUpdater.handleMediaButton(intent);
    }

    @Override
    public void onPlayerStateChanged(int playbackState) {
        super.onPlayerStateChanged(playbackState);
        // The media session is synced on every state change, even those that do not count as
        // playing.
        viewUpdater.syncPlaybackState();

        // 2: the player is playing
        if (playbackState == 2) {
            notifyState(SoundPlaybackState.PLAYING, true);
        }
    }

    @Override
    public void onCompletion() {
        // Repeat replays the same sound. Otherwise single-sound mode, or a queue step that finds
        // no next item, resets the player and leaves the view paused and inactive.
        if (shouldResume()) {
            startPlayback();
        } else if (getServiceType() == SoundServiceType.PLAY_READING || !playSequence(false, true, false)) {
            resetPlayer();
            notifyState(SoundPlaybackState.PAUSED, false);
        }
    }

    //endregion

    @Override
    public boolean isPlaying2() {
        // True when nothing is playing and the controller is in single-sound mode.
        return !isPlaying() && getServiceType() == SoundServiceType.PLAY_READING;
    }

    @Override
    public void onError(int i) {
        // Stops first so the failed sound is not left in a half-prepared state, then reports the
        // error and marks the view paused and inactive.
        stop();
        service.showMessage(R.string.error_playing_sound, true);
        notifyState(SoundPlaybackState.PAUSED, false);
    }

    @Override
    public void onRepeatChanged(boolean shouldResume, String soundFileName) {
        // Repeat changes for a file other than the loaded one are ignored.
        if (Objects.equals(soundFileName, getSoundData().getFileName())) {
            setResumeFlag(shouldResume);
            viewState.setRepeat(shouldResume);
            refreshUi();
        }
    }

}
