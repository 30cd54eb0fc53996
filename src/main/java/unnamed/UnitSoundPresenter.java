/*
 * Runs the read-aloud audio and word tools of a unit page. The sound bar's buttons go to the
 * SoundPlayer taken from the player host. The presenter observes that player's playback, progress
 * and page LiveData and mirrors them onto the attached EntryEditView. Audio is keyed by a file
 * name built from unit id and page number, so only events for the current page touch the bar. The
 * LiveData observers are registered in onAttachActivity only when a view with a lifecycle owner
 * and a player are present.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarListener;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

public final class UnitSoundPresenter extends ViewPresenter implements UnitPageCallbacks, ViewHost, WordLookupListener, LifecycleAware {
    /**
     * The time in ms of the last tap that did not count as a double tap; handleRapidTap compares
     * new taps against it.
     */
    private long lastClickTime;
    /**
     * May be null, and both uses check it. Without it there is no SoundPlayer, so sound bar
     * actions and text submission do nothing.
     */
    private final PlayerHostRef playerHost;

    private final WordTranslator wordTranslator;
    private final StatsTracker statsTracker;
    /**
     * An EntryEditPresenter bound to this presenter. Back and fling handling query its visibility
     * and readiness. It gets unit and page on pause and page start, is hidden on stop and released
     * by stopPlaying.
     */
    private final OverlayHost soundPlayerController;
    /**
     * Built on top of the overlay. It supplies the entry whose title names a playback request, and
     * handles init, audio stop and service stop.
     */
    private final ServiceController serviceController;
    private final SoundBarListener soundBarListener;
    private final UnitPresenter unitPresenter;


    public UnitSoundPresenter(PlayerHostRef playerHost, UnitPresenter unitFragmentPresenter) {
        Intrinsics.checkNotNullParameter(unitFragmentPresenter, "unitFragmentPresenter");
        this.playerHost = playerHost;
        this.unitPresenter = unitFragmentPresenter;



        // The collaborators take this presenter, so they are built here. The service controller
        // comes after the overlay because it receives the overlay.
        this.wordTranslator = new WordTranslator(this);

        this.statsTracker = new StatsTracker();
        this.soundPlayerController = new EntryEditPresenter(this);


        this.serviceController = new WordContentPresenter(this, soundPlayerController);

        // Each bar action goes to the current SoundPlayer with the SERVICE player type and is
        // dropped when no player is available.
        this.soundBarListener = new SoundBarListener() {
            @Override
            public void onPreviousClicked() {
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                if (service != null) {
                    service.previous(UnitSoundPresenter.getAudioFileNameOf(UnitSoundPresenter.this), SoundMediaPlayerType.SERVICE);
                }
            }

            @Override
            public void onNextClicked() {
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                if (service != null) {
                    service.next(UnitSoundPresenter.getAudioFileNameOf(UnitSoundPresenter.this), SoundMediaPlayerType.SERVICE);
                }
            }

            @Override
            public void onSpeedChanged(SoundBarView.SoundSpeedMode speedMode) {
                Intrinsics.checkNotNullParameter(speedMode, "speedMode");
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                if (service != null) {
                    service.setSpeed(speedMode, UnitSoundPresenter.getAudioFileNameOf(UnitSoundPresenter.this), SoundMediaPlayerType.SERVICE);
                }
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                if (service != null) {
                    service.seekTo(progress, fromUser, SoundMediaPlayerType.SERVICE);
                }
            }

            @Override
            public void onPlayClicked() {
                // Builds a PLAY_READING request for this page's audio file. A missing context
                // leaves the subtitle and description as empty strings, and a missing entry or
                // title falls back to "Reading".
                SoundRequest request = new SoundRequest(getAudioFileNameOf(UnitSoundPresenter.this));
                UnitSoundPresenter presenter = UnitSoundPresenter.this;
                request.setServiceType(SoundServiceType.PLAY_READING);
                request.setUnitId(getUnitIdOf(presenter));
                request.setPageNumber(getPageNumberOf(presenter));
                Context context = getContextOf(presenter);
                String str = "";
                String subtitle;
                if (context == null || (subtitle = ContextExtensionsKt.getFormattedString(context, request.getPageNumber(), 2131952632)) == null) {
                    subtitle = "";
                }
                request.setSubtitle(subtitle);
                EntryModel entry = getServiceControllerOf(presenter).getEntry();
                String title;
                if (entry == null || (title = entry.getTitle()) == null) {
                    title = "Reading";
                }
                request.setTitle(title);
                request.setImagePath(BackupUris.getPageImagePath(request.getUnitId(), request.getPageNumber()));
                Context context2 = getContextOf(presenter);
                String description = context2 != null ? context2.getString(2131952631) : null;
                request.setDescription(description != null ? description : str);
                SoundRequest soundRequest = request;
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                // Only an explicit false from play() reports denial; with no player the value is
                // null and nothing happens.
                if (Intrinsics.areEqual(service != null ? Boolean.valueOf(service.play(soundRequest, SoundMediaPlayerType.SERVICE)) : null, Boolean.FALSE)) {
                    UnitSoundPresenter.getPresenterOf(UnitSoundPresenter.this).onPlaybackDenied();
                }
            }

            @Override
            public void onCloseClicked() {
                // Closing only switches the view back to the regular controls and hides the bar.
                UnitSoundPresenter.onSoundStopped(UnitSoundPresenter.this);
            }

            @Override
            public void onRepeatChanged(boolean enabled) {
                SoundPlayer service = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                if (service != null) {
                    service.setRepeat(enabled, UnitSoundPresenter.getAudioFileNameOf(UnitSoundPresenter.this), SoundMediaPlayerType.SERVICE);
                }
            }
        };
    }

    private final int getUnitId() {
        return unitPresenter.getBookId();
    }

    /**
     * These static accessors let the anonymous listener and the lambdas reach the private state
     * and methods.
     */
    public static final int getUnitIdOf(UnitSoundPresenter cls) {
        return cls.getUnitId();
    }

    public static final ServiceController getServiceControllerOf(UnitSoundPresenter cls) {
        return cls.serviceController;
    }

    public static final Context getContextOf(UnitSoundPresenter cls) {
        return cls.getContext();
    }

    public static final String getAudioFileNameOf(UnitSoundPresenter cls) {
        return cls.getSoundFileName();
    }

    public static final SoundPlayer getSoundServiceOf(UnitSoundPresenter cls) {
        return cls.getSoundService();
    }

    public static final UnitPresenter getPresenterOf(UnitSoundPresenter cls) {
        return cls.unitPresenter;
    }

    public static final int getPageNumberOf(UnitSoundPresenter cls) {
        return cls.getPageNumber();
    }

    public static final EntryEditView getViewOf(UnitSoundPresenter cls) {
        return (EntryEditView) cls.getAttachedView();
    }

    public static final void handleSoundStatus(UnitSoundPresenter cls, PlaybackEvent playbackEvent) {
        cls.applySoundState(playbackEvent);
    }

    public static final void onSoundStopped(UnitSoundPresenter cls) {
        cls.showIdleControls();
    }

    public static final void onRetryRequested(UnitSoundPresenter cls) {
        cls.schedulePlaybackRetry();
    }

    public static final void handleSoundProgress(UnitSoundPresenter cls, SoundProgress soundProgress) {
        cls.updateProgress(soundProgress);
    }

    private final String getSoundFileName() {
        // For example, unit 12, page 3 gives "12_3.ogg". Playback and progress events are matched
        // against this name.
        return getUnitId() + "_" + getPageNumber() + ".ogg";
    }

    private final void releaseSound() {
        SoundPlayer service = getSoundService();
        if (service != null) {
            service.release();
        }
    }

    private final void onActivityResultRetry() {
        stopPlaybackService();
    }

    private final void promptIfNeeded() {
        // Hands LicenseDialogAction to AppPreferences under a fixed key with threshold 2, on every
        // resume.
        AppPreferences.INSTANCE.runWhenCountReached("p6pwn7ihq6", 2, new LicenseDialogAction());
    }

    private final void schedulePlaybackRetry() {
        // Posts through the view with a 500 ms delay before the retry dialog opens. With no view
        // attached, nothing is scheduled.
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null) {
            UnitSoundPresenter presenter = this;
            view.postDelayed(() -> runDelayedRetry(presenter), 500L);
        }
    }

    private final void loadCoverImage() {
        // The image path is computed even when there is no view or image view, but it is loaded
        // only into an existing image view.
        EntryEditView view = (EntryEditView) getAttachedView();
        ImageView imageView = view != null ? view.getCoverImageView() : null;
        String pageImagePath = BackupUris.getPageImagePath(getUnitId(), getPageNumber());
        if (imageView != null) {
            ImageUtilsKt.loadImageWithCache(imageView, pageImagePath);
        }
    }

    private final void applyLicenseSettings() {
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null) {
            view.setKeepScreenOn(AppSettings.INSTANCE.isKeepScreenOnWhileReading());
        }
    }

    /**
     * Each observer skips registration when the view, its lifecycle owner, the player or its
     * LiveData is missing. Calling this again adds further observers, because each call passes a
     * new observer object.
     */
    private final void observeAllSoundData() {
        observeProgress();
        observeSoundStatus();
        observeLoadState();
    }

    private final void observeSoundStatus() {
        androidx.lifecycle.LifecycleOwner lifecycleOwner;
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null && (lifecycleOwner = view.getLifecycleOwner()) != null) {
            SoundPlayer service = getSoundService();
            LiveData data = service != null ? service.getPlaybackEvents() : null;
            if (data != null) {
                // The callback runs with the view's lifecycle, and events for other files are
                // filtered in applySoundState.
                data.observe(lifecycleOwner, new FunctionObserver(value -> {
                    UnitSoundPresenter.handleSoundStatus(UnitSoundPresenter.this, (PlaybackEvent) value);
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    private final void observeProgress() {
        androidx.lifecycle.LifecycleOwner lifecycleOwner;
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null && (lifecycleOwner = view.getLifecycleOwner()) != null) {
            SoundPlayer service = getSoundService();
            LiveData data = service != null ? service.getProgress() : null;
            if (data != null) {
                data.observe(lifecycleOwner, new FunctionObserver(value -> {
                    // The progress value is asserted non-null, so a null posted to this LiveData
                    // throws here.
                    SoundProgress progress = (SoundProgress) value;
                    UnitSoundPresenter presenter = UnitSoundPresenter.this;
                    Intrinsics.checkNotNull(progress);
                    UnitSoundPresenter.handleSoundProgress(presenter, progress);
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    private final void observeLoadState() {
        androidx.lifecycle.LifecycleOwner lifecycleOwner;
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null && (lifecycleOwner = view.getLifecycleOwner()) != null) {
            SoundPlayer service = getSoundService();
            LiveData data = service != null ? service.getPageEvents() : null;
            if (data != null) {
                data.observe(lifecycleOwner, new FunctionObserver(value -> {
                    SoundPageEvent event = (SoundPageEvent) value;
                    // The null written by this observer after handling an event is delivered again
                    // and has to be ignored.
                    if (event == null) {
                        return Unit.INSTANCE;
                    }
                    // The sound service moved on to another page: follow it
                    if (event.isPageChanged() && (UnitSoundPresenter.getPageNumberOf(UnitSoundPresenter.this) != event.getPageNumber() || UnitSoundPresenter.getUnitIdOf(UnitSoundPresenter.this) != event.getUnitId())) {
                        // The view is asked to open the unit and page the player reports, so the
                        // screen follows playback.
                        EntryEditView pageView = UnitSoundPresenter.getViewOf(UnitSoundPresenter.this);
                        if (pageView != null) {
                            pageView.openPage(event.getUnitId(), event.getPageNumber(), true);
                        }
                    }
                    // Clearing the event keeps it from being applied twice when LiveData sends the
                    // latest value to an observer that becomes active again.
                    SoundPlayer player = UnitSoundPresenter.getSoundServiceOf(UnitSoundPresenter.this);
                    if (player != null) {
                        androidx.lifecycle.MutableLiveData pageEvents = player.getPageEvents();
                        if (pageEvents != null) {
                            pageEvents.setValue(null);
                        }
                    }
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    private final void requestSoundOverlay() {
        AppPreferences prefs = AppPreferences.INSTANCE;
        // Acts only at tutorial stage 8 of an active tutorial; at any other point it returns at
        // once.
        if (!prefs.isTutorialActive() || prefs.getTutorialsStage() != 8) {
            return;
        }
        EntryEditView pageView = (EntryEditView) getAttachedView();
        View find = pageView != null ? pageView.getPlayButtonView() : null;
        View view = find;
        // With no play button to anchor the prompt, a fixed message is shown instead, if a view
        // exists.
        if (view == null) {
            EntryEditView pageView2 = (EntryEditView) getAttachedView();
            if (pageView2 != null) {
                DialogHelper2.DialogPresets.showMessage(pageView2, 2131951860, null, 2, null);
                return;
            }
            return;
        }
        View anchorView = view;
        FragmentActivity fragmentActivity = getActivity();
        // When the prompt invokes ExitAction, the sound bar is shown again and the delayed retry
        // dialog is scheduled.
        ExitAction action = new ExitAction();
        DialogHelper.INSTANCE.showMode9Prompt(fragmentActivity, anchorView, action);
    }

    private final void applyPlaybackState(SoundPlaybackState soundPlaybackState) {
        if (soundPlaybackState == null) {
            return;
        }
        // PLAYING shows the pause icon and PAUSED the play icon. Any other constant throws
        // NoWhenBranchMatchedException, and a missing view or bar does nothing.
        switch (soundPlaybackState) {
            case PLAYING:
                EntryEditView entryEditView = (EntryEditView) getAttachedView();
                if (entryEditView != null) {
                    SoundBarView soundBar = entryEditView.getSoundBarView();
                    if (soundBar != null) {
                        soundBar.showPauseIcon();
                        break;
                    }
                }
                break;
            case PAUSED:
                EntryEditView entryEditView2 = (EntryEditView) getAttachedView();
                if (entryEditView2 != null) {
                    SoundBarView soundBar2 = entryEditView2.getSoundBarView();
                    if (soundBar2 != null) {
                        soundBar2.showPlayIcon();
                        break;
                    }
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final void applySoundState(PlaybackEvent event) {
        if (event == null) {
            return;
        }
        // Events for another file, such as a different page's audio, are ignored so they cannot
        // change this page's bar.
        if (Intrinsics.areEqual(event.getFileName(), getSoundFileName())) {
            applyPlaybackState(event.getState());
            updateBarPlaying(event.isPlaying());
            updateSoundBarInfo(event);
        }
    }

    private final void updateProgress(SoundProgress progress) {
        // The same file-name filter as for playback events. The position and duration go to the
        // bar unchanged.
        if (Intrinsics.areEqual(progress.getFileName(), getSoundFileName())) {
            EntryEditView view = (EntryEditView) getAttachedView();
            if (view != null) {
                SoundBarView soundBar = view.getSoundBarView();
                if (soundBar != null) {
                    soundBar.updateProgress(progress.getPosition(), progress.getDuration());
                }
            }
        }
    }

    /**
     * This is resolved on every call instead of being cached, so each caller sees the host's
     * current player or null.
     */
    private final SoundPlayer getSoundService() {
        PlayerHost host = playerHost;
        if (host != null) {
            return host.getSoundPlayer();
        }
        return null;
    }

    private final int getPageNumber() {
        return unitPresenter.getPageNumber();
    }

    /**
     * Speed mode and repeat flag are read on every matching event, so the bar follows changes made
     * by the player.
     */
    private final void updateSoundBarInfo(PlaybackEvent event) {
        EntryEditView view = (EntryEditView) getAttachedView();
        if (view != null) {
            SoundBarView soundBar = view.getSoundBarView();
            if (soundBar != null) {
                soundBar.setSpeedMode(event.getSpeedMode());
            }
        }
        EntryEditView view2 = (EntryEditView) getAttachedView();
        if (view2 != null) {
            SoundBarView soundBar2 = view2.getSoundBarView();
            if (soundBar2 != null) {
                soundBar2.setRepeatEnabled(event.isRepeatEnabled());
            }
        }
    }

    /**
     * The seek bar is usable only while the event reports playing.
     */
    private final void updateBarPlaying(boolean z) {
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            SoundBarView soundBar = entryEditView.getSoundBarView();
            if (soundBar != null) {
                soundBar.setSeekBarEnabled(z);
            }
        }
    }

    /**
     * The reverse of resetControls: it shows the regular controls and hides the sound bar.
     */
    private final void showIdleControls() {
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            entryEditView.setControlsVisible(true);
        }
        EntryEditView entryEditView2 = (EntryEditView) getAttachedView();
        if (entryEditView2 != null) {
            entryEditView2.setSoundBarVisible(false);
        }
    }

    @Override
    public void attachView(WeakReference weakView) {
        Intrinsics.checkNotNullParameter(weakView, "weakView");
        setViewReference(weakView);
    }

    @Override
    public SoundBarListener getSoundBarListener() {
        return soundBarListener;
    }

    @Override
    public boolean onBackPressed() {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        FragmentActivity fragmentActivity = getActivity();
        if (dialogHelper.handleExitRequest(fragmentActivity)) {
            return true;
        }
        if (this.soundPlayerController.isVisible()) {
            return true;
        }
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            View soundBar = entryEditView.getSoundBarView();
            if (soundBar != null && soundBar.isShown()) {
                showIdleControls();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request code 108 is the only result handled, and it stops the playback service.
        if (i == 108) {
            onActivityResultRetry();
        }
    }

    @Override
    public void translateWord(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        this.wordTranslator.translate(word);
    }

    @Override
    public void translateAndShow(String word, boolean showDialog) {
        Intrinsics.checkNotNullParameter(word, "word");
        // The context comes from a weak reference, so nothing happens once it has been cleared.
        // The word is copied with the clip label "Translate".
        Context context = (Context) getContextReference().get();
        if (context != null) {
            ContextExtensionsKt.copyToClipboard(context, word, "Translate");
            if (showDialog) {
                EntryEditView view = (EntryEditView) getAttachedView();
                if (view != null) {
                    DialogHelper2.DialogPresets.show(view, 0, ContextExtensionsKt.formatString(context, word, 2131952675), 1, null);
                }
            }
        }
    }

    @Override
    public void onTextSubmit(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        PlayerHost host = this.playerHost;
        if (host != null) {
            host.submitText(text);
        }
    }

    @Override
    public void onSearchQuery(String searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        BaseView view = (EntryEditView) getAttachedView();
        if (view != null) {
            view.search(searchText);
        }
    }

    @Override
    public void onSoundPermissionAction() {
        requestSoundOverlay();
    }

    @Override
    public void showErrorMessage(int messageResId) {
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            DialogHelper2.DialogPresets.showMessage(entryEditView, messageResId, null, 2, null);
        }
    }

    @Override
    public void launchIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            entryEditView.startActivity(intent);
        }
    }

    @Override
    public void releaseContext() {
        // Passes the current context to the service controller; it may be null once the weak
        // reference is cleared.
        this.serviceController.bindContext((Context) getContextReference().get());
    }

    @Override
    public void releaseAudio() {
        this.serviceController.stopAudio();
    }

    @Override
    public void resetControls() {
        EntryEditView entryEditView = (EntryEditView) getAttachedView();
        if (entryEditView != null) {
            entryEditView.setControlsVisible(false);
        }
        EntryEditView entryEditView2 = (EntryEditView) getAttachedView();
        if (entryEditView2 != null) {
            entryEditView2.setSoundBarVisible(true);
        }
    }

    @Override
    public WeakReference getWeakView() {
        return getViewReference();
    }

    @Override
    public void stopPlaying() {
        this.soundPlayerController.release();
    }

    @Override
    public void onAttachActivity(FragmentActivity activity) {
        super.onAttachActivity(activity);
        // Only a weak reference to the application context is kept. The controllers and tracker
        // are set up before the cover loads, the player is released, and the observers are
        // registered.
        setContextReference(new WeakReference<>(activity != null ? activity.getApplicationContext() : null));
        this.serviceController.init(activity, getUnitId(), getPageNumber());
        this.statsTracker.attach(activity, (EntryEditView) getAttachedView());
        loadCoverImage();
        releaseSound();
        observeAllSoundData();
        applyLicenseSettings();
    }

    @Override
    public void onCheckLicense() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // The callback gets the play outcome, and, as in onPlayClicked, only an explicit false
            // reports denial.
            LicenseChecker.INSTANCE.play(fragmentActivity, getSoundService(), getUnitId(), getPageNumber(), value -> {
                if (Intrinsics.areEqual((Boolean) value, Boolean.FALSE)) {
                    UnitSoundPresenter.getPresenterOf(UnitSoundPresenter.this).onPlaybackDenied();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void handleFlingAction() {
        // A fling counts as a tap only while the overlay is not ready.
        if (!this.soundPlayerController.isReady()) {
            handleRapidTap();
        }
    }

    @Override
    public void stopPlaybackService() {
        this.serviceController.stopService();
    }

    @Override
    public void onResume() {
        promptIfNeeded();
    }

    @Override
    public void handleRapidTap() {
        // Two taps within 500 ms make a double tap. For example, with a last tap at 1000 and a new
        // one at 1400, 1500 > 1400 calls onDoubleTap. The stored time does not change then, so a
        // third tap before 1500 also counts.
        long currentTime = new Date().getTime();
        if (this.lastClickTime + 500 > currentTime) {
            this.unitPresenter.onDoubleTap();
        } else {
            this.lastClickTime = currentTime;
        }
    }

    @Override
    public void onPauseSound() {
        this.soundPlayerController.setSize(getUnitId(), getPageNumber());
    }

    @Override
    public void onStopSound() {
        this.soundPlayerController.hide();
    }

    @Override
    public void onPageStarted() {
        this.soundPlayerController.setPosition(getUnitId(), getPageNumber());
    }

    /**
     * Shows a dialog built from two string resources and DialogContentBuilder's single button,
     * then returns TRUE to the preference helper.
     */
    private final class LicenseDialogAction extends Lambda implements Function0 {
        LicenseDialogAction() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            BaseView view = UnitSoundPresenter.getViewOf(UnitSoundPresenter.this);
            if (view != null) {
                view.showDialog(2131952491, 2131952490, DialogContentBuilder.INSTANCE);
            }
            return Boolean.TRUE;
        }
    }

    private final class ExitAction extends Lambda implements Function0 {
        ExitAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        /**
         * Puts the sound bar back in place of the regular controls, then posts the delayed retry
         * dialog.
         */
        public final void invokeAction() {
            UnitSoundPresenter.this.resetControls();
            onRetryRequested(UnitSoundPresenter.this);
        }
    }

    /**
     * Runs from the delayed post. It shows the dialog helper's mode-10 dialog with a
     * RetryPlaybackAction, which reports the tutorial as done.
     */
    private static final void runDelayedRetry(UnitSoundPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        DialogHelper.INSTANCE.showMode10Dialog(presenter.getActivity(), new RetryPlaybackAction(presenter));
    }
}
