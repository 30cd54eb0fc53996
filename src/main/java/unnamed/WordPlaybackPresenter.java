/*
 * Drives a single word's screen: it wires a sound bar to the host's sound player, reacts to host
 * events and player LiveData, and shows first-run tap-target tips. onRestoreState must run first,
 * because it builds the word data, the view data provider and the algorithm helper that many other
 * methods read; before that, those reads throw UninitializedPropertyAccessException.
 * attachActivity then gives both helpers the application context, registers the LiveData observers
 * on the view's lifecycle owner and may start playback. Player updates and host events are applied
 * only when their resource path or code matches the current word.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarListener;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

public final class WordPlaybackPresenter extends ActivityBoundPresenter implements SoundBarPresenter, TapTargetSequence.Listener, LifecycleListener {
    /**
     * This is the reference returned by getPresenterRef and handed to the provider and helper
     * created in onRestoreState.
     */
    private final WeakReference viewRef;
    /**
     * May be null. Each direct call on the host is guarded, so without a host there is no player,
     * no events and no tips.
     */
    private final WordHost host;

    /**
     * Set in onPause and cleared in onResume. The delayed hint checks it, so no hint appears
     * while the screen is paused.
     */
    private boolean paused;
    /**
     * Restored from the "play_sound" bundle entry. When true, attachActivity starts playback from
     * the start.
     */
    private boolean playSound;

    /**
     * Set only in onRestoreState, either from the bundle or as a fresh WordDataModel(0). Its
     * resource path, code, unit, score and attempts drive playback and event filtering.
     */
    private WordDataModel wordData;
    /**
     * Built in onRestoreState as a WordPresenter and passed on to the helper. Most lifecycle
     * callbacks forward to it.
     */
    private WordViewDataProvider viewDataProvider;
    /**
     * Built in onRestoreState after the provider, which it receives. It is also returned as the
     * card action listener.
     */
    private WordAlgorithmHelper algorithmHelper;

    /**
     * Posted with a 500 ms delay by postTipRunnable and cancelled in onPause. A single instance is
     * kept so that the same runnable can be removed.
     */
    private final Runnable tipRunnable = () -> WordPlaybackPresenter.showHintIfNeeded(WordPlaybackPresenter.this);
    /**
     * Sound bar callbacks. Each player call targets the LOCAL player type with the current word's
     * resource path, and does nothing when there is no player.
     */
    private final SoundBarListener soundBarListener = new SoundBarListener() {
        // Previous and next have no effect on this screen.
        @Override
        public void onPreviousClicked() {
        }

        @Override
        public void onNextClicked() {
        }

        // Re-applies the chosen speed for this word's resource path.
        @Override
        public void onSpeedChanged(SoundBarView.SoundSpeedMode mode) {
            Intrinsics.checkNotNullParameter(mode, "speedMode");
            SoundPlayer player = playerOf(WordPlaybackPresenter.this);
            if (player != null) {
                player.setSpeed(mode, wordDataOf(WordPlaybackPresenter.this).getResourcePath(), SoundMediaPlayerType.LOCAL);
            }
        }

        @Override
        public void onProgressChanged(int progress, boolean fromUser) {
            SoundPlayer player = playerOf(WordPlaybackPresenter.this);
            if (player != null) {
                player.seekTo(progress, fromUser, SoundMediaPlayerType.LOCAL);
            }
        }

        // The request carries the resource path and the unit but, unlike requestPlayback, sets no
        // start or end.
        @Override
        public void onPlayClicked() {
            SoundRequest request = new SoundRequest(wordDataOf(WordPlaybackPresenter.this).getResourcePath());
            request.setUnit(wordDataOf(WordPlaybackPresenter.this).getUnit());
            SoundPlayer player = playerOf(WordPlaybackPresenter.this);
            if (player != null) {
                player.play(request, SoundMediaPlayerType.LOCAL);
            }
        }

        // Closing is handled entirely by the view data provider.
        @Override
        public void onCloseClicked() {
            viewDataProviderOf(WordPlaybackPresenter.this).onClose();
        }

        // The repeat setting is tied to this word's resource path.
        @Override
        public void onRepeatChanged(boolean shouldRepeat) {
            SoundPlayer player = playerOf(WordPlaybackPresenter.this);
            if (player != null) {
                player.setRepeat(shouldRepeat, wordDataOf(WordPlaybackPresenter.this).getResourcePath(), SoundMediaPlayerType.LOCAL);
            }
        }
    };

    /**
     * Observer body for host events. Every branch except Refresh acts only when the event's code
     * equals the current word's code.
     */
    private final Function1 actionHandler = new Function1() {
        @Override
        public Object invoke(Object value) {
            handleEvent((WordEvent) value);
            return Unit.INSTANCE;
        }

        public final void handleEvent(WordEvent event) {
            if (event instanceof WordEvent.ShowRequest) {
                int code = ((WordEvent.ShowRequest) event).getCode();
                if (code == wordDataOf(WordPlaybackPresenter.this).getCode()) {
                    // With the question-type option enabled, a show request restarts playback from
                    // start 0 up to the score. Otherwise the local player resumes.
                    if (AppSettings.INSTANCE.getQuestionTypeModel().isEnabled()) {
                        requestPlaybackFromStart(true);
                    } else {
                        SoundPlayer player = playerOf(WordPlaybackPresenter.this);
                        if (player != null) {
                            player.resume(SoundMediaPlayerType.LOCAL);
                        }
                    }
                }
            } else if (Intrinsics.areEqual(event, WordEvent.Refresh.INSTANCE)) {
                // Refresh carries no code, so it clears the provider and resets the helper for
                // whatever word this screen shows.
                viewDataProviderOf(WordPlaybackPresenter.this).clear();
                algorithmHelperOf(WordPlaybackPresenter.this).reset();
            } else if (event instanceof WordEvent.ShowRequestAlt) {
                // The activity comes from a weak reference. If it has been collected, the base
                // class error is shown instead of the editor.
                if (wordDataOf(WordPlaybackPresenter.this).getCode() == ((WordEvent.ShowRequestAlt) event).getCode()) {
                    WeakReference weakRef = viewRefOf(WordPlaybackPresenter.this);
                    FragmentActivity capturedActivity = (weakRef != null) ? (FragmentActivity) weakRef.get() : null;
                    if (capturedActivity != null) {
                        viewDataProviderOf(WordPlaybackPresenter.this).openEditor(capturedActivity);
                    } else {
                        ActivityBoundPresenter.showErrorStatic(WordPlaybackPresenter.this);
                    }
                }
            } else if (event instanceof WordEvent.ToggleHide) {
                // Toggles translation visibility only for the matching word.
                if (wordDataOf(WordPlaybackPresenter.this).getCode() == ((WordEvent.ToggleHide) event).getCode()) {
                    viewDataProviderOf(WordPlaybackPresenter.this).toggleTranslations();
                }
            }
        }
    };

    /**
     * The host may be null. The weak reference is checked only after assignment, but a null one
     * still fails construction with NullPointerException.
     */
    public WordPlaybackPresenter(WeakReference weakRef, WordHost wordHost) {
        super();
        this.viewRef = weakRef;
        this.host = wordHost;
        Intrinsics.checkNotNullParameter(weakRef, "viewWeakReference");
    }

    /**
     * These static accessors let the inner listener classes reach private state. viewRefOf returns
     * getActivityRef, whose target is used as a FragmentActivity; it does not return viewRef.
     */
    public static final WeakReference viewRefOf(WordPlaybackPresenter presenter) {
        return presenter.getActivityRef();
    }

    public static final WordView viewOf(WordPlaybackPresenter presenter) {
        return (WordView) presenter.getPresenter();
    }

    public static final WordViewDataProvider viewDataProviderOf(WordPlaybackPresenter presenter) {
        return presenter.viewDataProvider;
    }

    /**
     * Returns the field directly, so callers get null rather than an exception before
     * onRestoreState.
     */
    public static final WordDataModel wordDataOf(WordPlaybackPresenter presenter) {
        return presenter.wordData;
    }

    public static final WordAlgorithmHelper algorithmHelperOf(WordPlaybackPresenter presenter) {
        return presenter.algorithmHelper;
    }

    /**
     * Null when there is no host; otherwise it returns whatever the host's getSoundPlayer returns.
     */
    public static final SoundPlayer playerOf(WordPlaybackPresenter presenter) {
        return presenter.getPlayer();
    }

    public static final void applyPlaybackState(WordPlaybackPresenter presenter, SoundPlaybackState state) {
        presenter.updatePlaybackState(state);
    }

    public static final void applyBarEnabled(WordPlaybackPresenter presenter, boolean enabled) {
        presenter.updateBarEnabled(enabled);
    }

    public static final void applyBarProgress(WordPlaybackPresenter presenter, SoundProgress progress) {
        presenter.updateBarProgress(progress);
    }

    /**
     * Considers the evaluation tip sequence only while its preference flag is set and the host
     * exists and is not busy. The sequence clears the flag once it starts.
     */
    private final void scheduleTipDisplay() {
        if (AppPreferences.INSTANCE.getShouldShowWordEvaluationShowCase()) {
            WordHost wordHost = this.host;
            if (wordHost != null) {
                if (wordHost.isBusy()) {
                    return;
                }

                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    WordView view = (WordView) this.getPresenter();
                    if (view != null) {
                        // After a 500 ms delay on the view, the sequence is built on the activity
                        // captured here.
                        view.postDelayed(() -> showTutorialSequence(activity, this), 500L);
                    }
                }
            }
        }

    }

    /**
     * Adds the speed tip, then the menu tip, skipping either one whose view is missing. If both
     * are missing, the sequence starts empty.
     */
    private static final void showTutorialSequence(FragmentActivity activity, WordPlaybackPresenter presenter) {
        Intrinsics.checkNotNullParameter(activity, "$it");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        TapTargetSequence sequence = new TapTargetSequence(activity);
        TapTarget speedTip = presenter.createSpeedTip(activity);
        if (speedTip != null) {
            sequence.target(speedTip);
        }

        TapTarget menuTip = presenter.createMenuTip(activity);
        if (menuTip != null) {
            sequence.target(menuTip);
        }

        // A tap on the outer circle counts as cancelling a target, and cancelling moves on to the
        // next target instead of ending the sequence.
        sequence.considerOuterCircleCanceled(true);
        sequence.continueOnCancel(true);
        sequence.start();
        // Cleared right after start rather than on finish, so leaving mid-sequence still keeps it
        // from appearing again.
        AppPreferences.INSTANCE.setShouldShowWordEvaluationShowCase(false);
    }

    private final TapTarget createMenuTip(FragmentActivity context) {
        // The anchor view depends on the configured evaluation menu type: one id is used for
        // ARC_MENU and another for any other type.
        int targetId = AppSettings.INSTANCE.getEvalMenuType() == EvalMenuType.ARC_MENU ? 2131362243 : 2131362246;

        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            View target = view.findViewById(targetId);
            if (target != null) {
                // The title is empty, so only the description string is shown. The target's id is
                // set to the view id, which onSequenceStep later stores as the tutorial stage.
                TapTarget builder = TapTarget.forView(target, "", context.getString(2131952766));
                builder.id(targetId);
                Intrinsics.checkNotNull(builder);
                AppUtils.applyTextStyle(builder, context);
                return builder;
            }
        }
        return null;
    }

    /**
     * Builds a titled tip on the same view that the delayed word hint uses. Returns null when the
     * presenter view or that child view is absent.
     */
    private final TapTarget createSpeedTip(FragmentActivity context) {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            View target = view.findViewById(2131363160);
            if (target != null) {
                TapTarget builder = TapTarget.forView(target, context.getString(2131952768), context.getString(2131952767));
                builder.id(2131363160);
                Intrinsics.checkNotNull(builder);
                AppUtils.applyTextStyle(builder, context);
                return builder;
            }
        }
        return null;
    }

    /**
     * Registers on the view's lifecycle owner, so LiveData stops delivering once that owner is
     * destroyed. Nothing is registered if the view, the owner, the player or its LiveData is
     * missing.
     */
    private final void observeProgress() {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            androidx.lifecycle.LifecycleOwner owner = view.getLifecycleOwner();
            if (owner != null) {
                SoundPlayer player = this.getPlayer();
                if (player != null) {
                    LiveData progressData = player.getProgressData();
                    if (progressData != null) {
                        final class ProgressHandler extends Lambda implements Function1 {
                            ProgressHandler() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object value) {
                                handleProgress((SoundProgress) value);
                                return Unit.INSTANCE;
                            }

                            public final void handleProgress(SoundProgress progress) {
                                // Each progress update names the resource path it belongs to, and
                                // updates for any other path are ignored.
                                if (Intrinsics.areEqual(progress.getWord(), wordDataOf(WordPlaybackPresenter.this).getResourcePath())) {
                                    applyBarProgress(WordPlaybackPresenter.this, progress);
                                }
                            }
                        }

                        Function1 handler = new ProgressHandler();
                        progressData.observe(owner, new FunctionObserver(handler));
                    }
                }
            }
        }
    }

    private final void observePlaybackState() {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            androidx.lifecycle.LifecycleOwner owner = view.getLifecycleOwner();
            if (owner != null) {
                SoundPlayer player = this.getPlayer();
                if (player != null) {
                    LiveData statusData = player.getStatusData();
                    if (statusData != null) {
                        final class PlaybackStateHandler extends Lambda implements Function1 {
                            PlaybackStateHandler() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object value) {
                                handleState((PlaybackEvent) value);
                                return Unit.INSTANCE;
                            }

                            public final void handleState(PlaybackEvent event) {
                                // Uses the same path filter as progress. A matching event sets
                                // both the play/pause icon and whether the seek bar is enabled.
                                if (Intrinsics.areEqual(event.getWord(), wordDataOf(WordPlaybackPresenter.this).getResourcePath())) {
                                    applyPlaybackState(WordPlaybackPresenter.this, event.getState());
                                    applyBarEnabled(WordPlaybackPresenter.this, event.isEnabled());
                                }
                            }
                        }

                        Function1 handler = new PlaybackStateHandler();
                        statusData.observe(owner, new FunctionObserver(handler));
                    }
                }
            }
        }
    }

    /**
     * Routes host events into actionHandler while the view's lifecycle owner is alive; nothing is
     * registered without a view, host or LiveData.
     */
    private final void observeEvents() {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            WordHost wordHost = this.host;
            if (wordHost != null) {
                LiveData data = wordHost.getEventsData();
                if (data != null) {
                    androidx.lifecycle.LifecycleOwner provider = view.getLifecycleOwner();
                    data.observe(provider, new FunctionObserver(actionHandler));
                }
            }
        }
    }

    private final SoundPlayer getPlayer() {
        WordHost wordHost = this.host;
        return wordHost != null ? wordHost.getSoundPlayer() : null;
    }

    /**
     * Runs on every attach, so a true play_sound flag plays once per attachActivity call.
     */
    private final void autoPlayIfNeeded() {
        if (this.playSound) {
            requestPlaybackFromStart(true);
        }
    }

    /**
     * Builds a request for the current word: attempts becomes the request's start and score its
     * end. Nothing happens when enabled is false or when there is no player.
     */
    private final void requestPlayback(boolean enabled, int attempts, int score) {
        if (enabled) {
            WordDataModel data = this.wordData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
                data = null;
            }
            // Throws UninitializedPropertyAccessException if onRestoreState has not set wordData
            // yet.
            SoundRequest request = new SoundRequest(data.getResourcePath());
            request.setStart(attempts);
            request.setEnd(score);
            WordDataModel unitData = this.wordData;
            if (unitData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
                unitData = null;
            }
            request.setUnit(unitData.getUnit());
            SoundPlayer player = this.getPlayer();
            if (player != null) {
                player.requestPlayback(request);
            }

        }
    }

    /**
     * Runs from tipRunnable. The showcase flag is cleared only when the hint is actually shown, so
     * a missing activity or view lets a later resume try again.
     */
    private static final void showHintIfNeeded(WordPlaybackPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (presenter.paused) {
            return;
        } else {
            FragmentActivity activity = presenter.getActivity();
            if (activity != null) {
                WordView view = (WordView) presenter.getPresenter();
                if (view != null) {
                    View target = view.findViewById(2131363160);
                    if (target != null) {
                        TapTarget hint = TapTarget.forView(target, activity.getString(2131952770), activity.getString(2131952769));
                        Intrinsics.checkNotNull(hint);
                        AppUtils.applyTextStyle(hint, activity);
                        // DismissCallback closes the hint when its target is tapped.
                        TapTargetView.showFor(activity, hint, new DismissCallback());
                        AppPreferences.INSTANCE.setShouldShowWordShowCase(false);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the tutorial is active, after handing the prompt to DialogHelper;
     * startTutorial then skips the word tip.
     */
    private final boolean showIntroIfNeeded() {
        if (AppPreferences.INSTANCE.isTutorialActive()) {
            // Looks up views by id through the current presenter view each time, and returns null
            // once there is no view.
            final class ViewLookup extends Lambda implements Function1 {
                ViewLookup() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    return lookup(((Number) value).intValue());
                }

                public final View lookup(int id) {
                    WordView view = WordPlaybackPresenter.viewOf(WordPlaybackPresenter.this);
                    return view != null ? view.findViewById(id) : null;
                }
            }

            // Lets the prompt switch touch interaction on the word view on or off.
            final class InteractionToggle extends Lambda implements Function1 {
                InteractionToggle() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    apply(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void apply(boolean enabled) {
                    WordView view = WordPlaybackPresenter.viewOf(WordPlaybackPresenter.this);
                    if (view != null) {
                        view.setInteractionEnabled(enabled);
                    }
                }
            }

            DialogHelper.INSTANCE.showModeBasedPrompt(
                    getActivity(),
                    (this),
                    new ViewLookup(),
                    new InteractionToggle());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the word tip 500 ms later only when its flag is set and the host exists and is not
     * busy. Returns whether the tip was posted.
     */
    private final boolean postTipRunnable() {
        if (AppPreferences.INSTANCE.getShouldShowWordShowCase()) {
            WordHost host = this.host;
            if (host != null && !host.isBusy()) {
                AppUtils.postDelayed2(this.tipRunnable, 500L);
                return true;
            }
        }

        return false;
    }

    /**
     * Called on each resume. The intro prompt takes priority, and the word tip is considered only
     * when no prompt was shown.
     */
    private final void startTutorial() {
        if (!this.showIntroIfNeeded()) {
            this.postTipRunnable();
        }

    }

    /**
     * PLAYING shows the pause icon and PAUSED shows the play icon. A null state is ignored, and
     * any other state throws NoWhenBranchMatchedException.
     */
    private final void updatePlaybackState(SoundPlaybackState state) {
        if (state != null) {
            switch (state) {
                case PLAYING: {
                    WordView view = (WordView) this.getPresenter();
                    if (view != null) {
                        SoundBarView soundBar = view.getSoundBarView();
                        if (soundBar != null) {
                            soundBar.showPauseIcon();
                        }
                    }
                    break;
                }
                case PAUSED: {
                    WordView view = (WordView) this.getPresenter();
                    if (view != null) {
                        SoundBarView soundBar = view.getSoundBarView();
                        if (soundBar != null) {
                            soundBar.showPlayIcon();
                        }
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

    }

    /**
     * Enables or disables seeking on the bar; the call is ignored when the view or the bar is
     * missing.
     */
    private final void updateBarEnabled(boolean enabled) {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            SoundBarView soundBar = view.getSoundBarView();
            if (soundBar != null) {
                soundBar.setSeekBarEnabled(enabled);
            }
        }

    }

    /**
     * Passes the current position and the duration to the bar.
     */
    private final void updateBarProgress(SoundProgress progress) {
        WordView view = (WordView) this.getPresenter();
        if (view != null) {
            SoundBarView soundBar = view.getSoundBarView();
            if (soundBar != null) {
                soundBar.updateProgress(progress.getProgress(), progress.getDuration());
            }
        }

    }

    /**
     * Refreshes the provider, then may schedule the evaluation tip sequence.
     */
    @Override
    public void onViewShown() {
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.onRefresh();
        this.scheduleTipDisplay();
    }

    /**
     * Marks the provider as not visible when the screen starts.
     */
    @Override
    public void onStart() {
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.setVisible(false);
    }

    /**
     * Cancelled and finished sequences need no handling, because progress is recorded in
     * onSequenceStep.
     */
    @Override
    public void onSequenceCanceled(TapTarget builder) {
    }

    /**
     * Returns the same listener instance on every call.
     */
    @Override
    public SoundBarListener getSoundBarListener() {
        return soundBarListener;
    }

    /**
     * Throws if called before onRestoreState. For a score of 5, this requests start 0 and end 5.
     */
    @Override
    public void requestPlaybackFromStart(boolean enabled) {
        WordDataModel data = this.wordData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            data = null;
        }
        this.requestPlayback(enabled, 0, data.getScore());
    }

    /**
     * Returns the constructor's view reference, unlike viewRefOf.
     */
    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    /**
     * The algorithm helper serves as the card action listener.
     */
    @Override
    public CardActionListener getCardActionListener() {
        WordAlgorithmHelper helper = algorithmHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("algorithmHelper");
            helper = null;
        }
        return helper;
    }

    /**
     * Back opens the editor while the activity is alive and otherwise shows the base class error.
     * Either way the method returns true.
     */
    @Override
    public boolean onBackPressed() {
        WeakReference weakRef = this.getActivityRef();
        FragmentActivity activity = weakRef != null ? (FragmentActivity) weakRef.get() : null;
        if (activity != null) {
            WordViewDataProvider provider = this.viewDataProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
                provider = null;
            }
            provider.openEditor(activity);
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }

        return true;
    }

    /**
     * Must run before the other callbacks, because it sets wordData, viewDataProvider and
     * algorithmHelper, which those callbacks read.
     */
    @Override
    public void onRestoreState(Bundle bundle) {
        // A missing bundle, a missing entry or a value of another type all fall back to
        // WordDataModel(0).
        Serializable serializable = bundle != null ? bundle.getSerializable("word_Data") : null;
        WordDataModel restored;
        if (serializable instanceof WordDataModel) {
            restored = (WordDataModel) serializable;
        } else {
            restored = null;
        }

        if (restored == null) {
            restored = new WordDataModel(0);
        }

        this.wordData = restored;
        // Defaults to false when there is no bundle.
        this.playSound = bundle != null ? bundle.getBoolean("play_sound") : false;
        WeakReference presenterRef = this.getPresenterRef();
        WordDataModel data = wordData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            data = null;
        }
        WordHost wordHost = this.host;
        this.viewDataProvider = new WordPresenter(presenterRef, data, wordHost, this);
        WeakReference helperRef = this.getPresenterRef();
        WordDataModel helperData;

        helperData = this.wordData;
        if (helperData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            helperData = null;
        }

        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        WordHost helperHost = this.host;
        // The helper is created second because it takes the provider that was just built.
        this.algorithmHelper = new ReviewPresenter3(helperRef, helperData, provider, helperHost);
    }

    /**
     * Target ids 1, 2 and 3 trigger, in turn, a refresh, playback from the start and playback from
     * the attempts count. The step's id is then saved as the tutorial stage, or 1 when no target
     * is given.
     */
    @Override
    public void onSequenceStep(TapTarget builder, boolean flag) {
        Integer id = builder != null ? builder.id() : null;
        final int stage;
        if (id != null && id == 1) {
            WordViewDataProvider provider = this.viewDataProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
                provider = null;
            }
            provider.onRefresh();
        } else if (id != null && id == 2) {
            this.requestPlaybackFromStart(true);
        } else if (id != null && id == 3) {
            this.requestPlaybackAtAttempts(true);
        }

        if (builder != null) {
            stage = builder.id();
        } else {
            stage = 1;
        }

        AppPreferences.INSTANCE.setTutorialsStage(stage);
    }

    /**
     * Uses the attempts count as start and -1 as end; for 3 attempts the request is start 3, end
     * -1.
     */
    @Override
    public void requestPlaybackAtAttempts(boolean enabled) {
        WordDataModel data = this.wordData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            data = null;
        }
        this.requestPlayback(enabled, data.getAttempts(), -1);
    }

    @Override
    public void onDetach() {
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.detach();
    }

    /**
     * The score becomes the start and the attempts count the end; for score 5 and attempts 3 the
     * request is start 5, end 3.
     */
    @Override
    public void requestPlaybackAtScore(boolean enabled) {
        WordDataModel scoreData = this.wordData;
        if (scoreData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            scoreData = null;
        }
        int score = scoreData.getScore();
        WordDataModel attemptsData = this.wordData;
        if (attemptsData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDataModel");
            attemptsData = null;
        }
        this.requestPlayback(enabled, score, attemptsData.getAttempts());
    }

    /**
     * Forwards typed text to the host; nothing happens without a host.
     */
    @Override
    public void onTextChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        WordHost wordHost = this.host;
        if (wordHost != null) {
            wordHost.submitText(text);
        }

    }

    /**
     * Restarts playback from start 0 up to the score.
     */
    @Override
    public void onOther() {
        this.requestPlaybackFromStart(true);
    }

    /**
     * super runs first. Both helpers then get the application context, or null for a null
     * activity, before the observers are registered and auto-play may start.
     */
    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.attachContext(activity != null ? activity.getApplicationContext() : null);
        WordAlgorithmHelper helper = this.algorithmHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("algorithmHelper");
            helper = null;
        }
        Context context = activity != null ? activity.getApplicationContext() : null;
        helper.attachContext(context);
        // Observers are added on every call, each bound to the view's current lifecycle owner.
        this.observeEvents();
        this.observeProgress();
        this.observePlaybackState();
        this.autoPlayIfNeeded();
    }

    /**
     * Plays from start 0 with end -1 and always reports true.
     */
    @Override
    public boolean requestPlaybackIdle(boolean enabled) {
        this.requestPlayback(enabled, 0, -1);
        return true;
    }

    /**
     * Removes a word tip that is still waiting to be posted.
     */
    @Override
    public void onPause() {
        this.paused = true;
        AppUtils.cancelDelayed(this.tipRunnable);
    }

    /**
     * Clears paused before startTutorial, so a newly posted tip is able to show.
     */
    @Override
    public void onResume() {
        this.paused = false;
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.onResume();
        this.startTutorial();
    }

    /**
     * Same as requestPlaybackAtAttempts(true).
     */
    @Override
    public void onResume2() {
        this.requestPlaybackAtAttempts(true);
    }

    /**
     * onDetached stops the provider's playback, whereas onDetach detaches the provider.
     */
    @Override
    public void onDetached() {
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.stopPlayback();
    }

    /**
     * Forwards the selected word to the host, if there is one.
     */
    @Override
    public void onWordSelected(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        WordHost wordHost = this.host;
        if (wordHost != null) {
            wordHost.selectWord(word);
        }

    }

    /**
     * Stopping refreshes the provider, as onViewShown does.
     */
    @Override
    public void onStop() {
        WordViewDataProvider provider = this.viewDataProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataProvider");
            provider = null;
        }
        provider.onRefresh();
    }

    /**
     * Finishing the sequence needs no action, because the preference flag was already cleared when
     * it started.
     */
    @Override
    public void onSequenceFinish() {
    }
}
